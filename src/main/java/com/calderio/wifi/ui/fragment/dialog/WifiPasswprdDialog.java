/*
 * Asks for a Wi-Fi password in a non-cancelable dialog. The constructor stores the network name
 * and an initial password, and initView shows them in the title and the input field; a label
 * toggles the field between masked and plain input. Submit hides the keyboard and rejects an empty
 * password, or one shorter than 8 characters, with a toast. Otherwise it hands the name and the
 * typed text to the PasswordListener. Submitting leaves the dialog open, while cancel dismisses it
 * without calling the listener.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.utils.KeyboardUtil;

public class WifiPasswprdDialog extends IBaseDialogFragment {

    private String wifiName;
    private String password;

    private PasswordListener passwordListener;

    public WifiPasswprdDialog(String wifiName, String password, int id) {
        this.wifiName = wifiName;
        this.password = password;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wifi_password;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    public interface PasswordListener {
        void onPasswordEntered(String wifiName, String password);
    }

    public void setPasswordListener(PasswordListener listener){
        this.passwordListener = listener;
    }

    @Override
    protected void initView(View view) {

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        EditText edPassword = view.findViewById(R.id.edPassword);
        TextView tvVisible = view.findViewById(R.id.tvVisible);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvSubmit = view.findViewById(R.id.tvConfirm);

        // The network name is substituted into the txt_wifi_ssid format string.
        tvTitle.setText(String.format(getResources().getString(R.string.txt_wifi_ssid), wifiName));
        edPassword.setText(password);

        tvVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label's current text decides the mode: if it reads txt_visible the field is
                // masked, so a tap switches to a visible-password type and relabels it
                // txt_invisible, and the next tap reverses this.
                if (tvVisible.getText().equals(getResources().getString(R.string.txt_visible))){
                    tvVisible.setText(getResources().getString(R.string.txt_invisible));
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    tvVisible.setText(getResources().getString(R.string.txt_visible));
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(edPassword);
                if (TextUtils.isEmpty(edPassword.getText().toString())){
                    Toast.makeText(getActivity(), "请输入WIFI密码", Toast.LENGTH_SHORT).show();
                }else if (edPassword.getText().toString().length()<8){
                    Toast.makeText(getActivity(), "密码至少8位", Toast.LENGTH_SHORT).show();
                }else {
                        if (passwordListener != null){
                            // wifiName is the value given to the constructor, not read back from
                            // the title.
                            passwordListener.onPasswordEntered(wifiName, edPassword.getText().toString());
                        }
                    }

            }
        });
    }
}
