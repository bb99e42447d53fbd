/*
 * Shows a non-cancelable prompt to unlock a withdrawal by watching a video. Tapping the video
 * layout forwards to the shared WithdrawRedbagUnlockDialog.UnlockListener through onUnlockClick
 * only, and the cancel image dismisses the dialog. The description text is set in code, and the
 * countdown text and the cancel image are handed to the base class's startCloseCountdown.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class WithdrawCoinsUnlockDialog extends IBaseDialogFragment {

    /**
     * Reuses the listener type of WithdrawRedbagUnlockDialog; this dialog never calls its
     * onWatchVideo.
     */
    private WithdrawRedbagUnlockDialog.UnlockListener unlockListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_coins_unlock;
    }

    public WithdrawCoinsUnlockDialog(String amount, int uc) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    public void setUnlockListener(WithdrawRedbagUnlockDialog.UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    @Override
    protected void initView(View view) {


        TextView descTextView = view.findViewById(R.id.tv);

        ImageView imgCancel = view.findViewById(R.id.imgCancel);

        TextView countdownText = view.findViewById(R.id.txtCountDown);

        TextView descriptionText = view.findViewById(R.id.txtViewAd);

        TextView btnUnlockByAd = view.findViewById(R.id.tvAd);


        FrameLayout lyUnlockByVideo = view.findViewById(R.id.lyAd);

        lyUnlockByVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the tap a no-op.
                if (unlockListener != null){
                    unlockListener.onUnlockClick();
                }
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        descriptionText.setText("观看视频即可提现");
        startCloseCountdown(countdownText, imgCancel);


    }
}
