/*
 * Tells the user the coin balance is too low for a withdrawal, showing the amount, the coin cost
 * and the current gold total in a rolling number view. Both constructor arguments are strings
 * placed into the texts unchanged. The two actions differ: tapping the ad layout dismisses the
 * dialog and then calls onClose, while the submit button only calls onCancel and leaves the dialog
 * showing.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalia.uicommon.view.NumberRollingView;
import com.cytalia.uicommon.view.SpacingTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.utils.ConfigUtil;

public class WithdrawCoinsNotEnoughDialog extends IBaseDialogFragment {

    String coinCost;
    String withdrawAmount;

    private NotEnoughListener listener;

    public WithdrawCoinsNotEnoughDialog(String withdrawAmount, String coinCost) {
        this.withdrawAmount = withdrawAmount;
        this.coinCost = coinCost;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_coins_not_enough;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }
    public void setListener(NotEnoughListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        LinearLayout lyAd = view.findViewById(R.id.llAd);
        TextView tv = view.findViewById(R.id.tvWithdrawAmount);
        TextView txtCoin = view.findViewById(R.id.txtCoin);
        NumberRollingView rollingView = view.findViewById(R.id.numberRollingView);
        // Texts are built by concatenation, e.g. amount "0.3" gives "提现0.3元".
        tv.setText("提现" + withdrawAmount + "元");
        txtCoin.setText("需消耗" + coinCost + "金币");
        // The balance is read once when the view is built, so later changes to
        // ConfigUtil.goldTotal are not shown.
        rollingView.setContent(String.valueOf(ConfigUtil.goldTotal));
        lyAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismiss runs before the callback, so the listener is called after closing has
                // begun.
                if (listener != null){
                    listener.onClose();
                }
            }
        });
        SpacingTextView submitForm = view.findViewById(R.id.stvSubmitForm);
        submitForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, this button does nothing.
                if (listener != null){
                    listener.onCancel();
                }
            }
        });

    }

    public interface NotEnoughListener {
        void onCancel();
        void onClose();
    }

}
