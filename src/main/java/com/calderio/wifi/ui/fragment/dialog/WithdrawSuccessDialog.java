/*
 * Shows a dialog that tells the user a withdrawal of the given amount succeeded. The dialog can't
 * be cancelled. Its confirm button dismisses it and then notifies an optional ClickListener.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class WithdrawSuccessDialog extends IBaseDialogFragment {

    /**
     * Concatenated verbatim into the hint text, so a null amount shows as the text "null".
     */
    String amount;


    public WithdrawSuccessDialog(String amount) {
        this.amount = amount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_withdraw_success;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps can't close it, so the confirm button is the only way out.
        setCancelable(false);
        initWindow();
    }

    public interface ClickListener{
        void onClick();
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }



    @Override
    protected void initView(View mContentView) {
        TextView txt_hint = mContentView.findViewById(R.id.txt_hint);
        txt_hint.setText("恭喜您，"+amount+"元已提现成功，视平台处理时间长短，会在0-7天内处理完成，请注意查收。有任何问题可以反馈给我们，我们会第一时间给您解决。");

        mContentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and a missing listener is
                // simply skipped.
                dismiss();
                if (clickListener != null)clickListener.onClick();
            }
        });

    }

}
