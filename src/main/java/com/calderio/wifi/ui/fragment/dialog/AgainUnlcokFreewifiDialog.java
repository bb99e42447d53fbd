/*
 * Non-cancelable dialog that shows the again-unlock layout and, when its get button is tapped,
 * hands the payload string given at construction back to a registered ConfirmListener.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.calderio.wifi.R;

/**
 *描述： 再次解锁免费WiFi对话框
 */
public class AgainUnlcokFreewifiDialog extends BaseDialogFragment {
    private ConfirmListener listener;
    private String payload;

    public AgainUnlcokFreewifiDialog(String payload) {
        this.payload = payload;
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_again_unlock_freewifi;
    }

    public interface ConfirmListener {
        void onConfirm(String payload);
    }



    @Override
    public void onStart() {

        super.onStart();
        // With cancel turned off, back presses and outside taps no longer close the dialog, so it
        // stays until dismissed in code.
        setCancelable(false);
        initWindow();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View v) {
        LinearLayout button = v.findViewById(R.id.btn_get);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler does not dismiss the dialog; with no listener set, a tap does
                // nothing.
                if (listener != null) listener.onConfirm(payload);
            }
        });
    }



}
