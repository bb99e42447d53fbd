/*
 * Guides the user through a two-step video unlock for a withdrawal, keeping progress and cooldown
 * in PrefsHelper under keys suffixed by sessionKey. initView reads the lock state once (0 =
 * nothing done, 1 = first step done), and the click handlers use that captured value, so pref
 * changes made while the dialog is open show only after it is rebuilt. The first button calls
 * onUnlockClick, and the second calls onWatchVideo only after step one and outside a cooldown.
 * Texts and the onWatchVideo mode depend on whether AdConfig.adType is "0" and on unlockCount.
 * startCountdown runs the cooldown timer, which onDestroy cancels.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.timer.CountDownListener;
import com.cytalia.uicommon.timer.CountDownTimer;
import com.calderio.wifi.R;
import com.calderio.wifi.config.AdConfig;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class WithdrawRedbagUnlockDialog extends IBaseDialogFragment {

    String amount;
    TextView countdownText;
    /**
     * True while a cooldown countdown runs; initView sets it, onFinish clears it, and while it is
     * true the second video is blocked.
     */
    boolean watching;
    String sessionKey;


    int unlockCount;

    CountDownTimer countdownTimer;

    private UnlockListener unlockListener;

    /**
     * Cooldown length in ms; it stays at its default 0 unless a positive value is stored under the
     * interval key.
     */
    int requestInterval;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rewarded_video_ad_unlock2;
    }

    public interface UnlockListener {
        void onUnlockClick();

        void onWatchVideo(int mode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null && countdownTimer.isRunning()) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    protected void initView(View view) {

        // PrefsHelper.get is given an int default, so a missing key yields 0, the not-started
        // state.
        int lockState = (int) PrefsHelper.get(getActivity(), "sp_withdrawed_money_lock" + sessionKey, 0);

        countdownText = view.findViewById(R.id.tv);
        ImageView imgCancel = view.findViewById(R.id.imgCancel);
        TextView closeCountdownText = view.findViewById(R.id.txtCountDown);
        TextView descTextView = view.findViewById(R.id.txtViewAd);
        TextView descriptionText = view.findViewById(R.id.tvAd);
        FrameLayout lyUnlockByVideo = view.findViewById(R.id.lyAd);
        LinearLayout lyWatchSecAd = view.findViewById(R.id.lySecAd);

        lyUnlockByVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once step one is recorded (state 1 or more), this button does nothing.
                if (lockState < 1) {
                    if (unlockListener != null) {
                        unlockListener.onUnlockClick();
                    }
                }
            }
        });
        lyWatchSecAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 0 asks the user to finish step one first, state 1 goes on, and state 2 or
                // higher falls through with no action.
                if (lockState < 1) {
                    if (AdConfig.adType!=null&&"0".equals(AdConfig.adType)){
                        Toast.makeText(getActivity(), "请先观看并下载第一个！", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(getActivity(), "请先观看第一个！", Toast.LENGTH_LONG).show();
                    }
                } else if (lockState < 2) {
                    if (!watching) {
                        if (unlockListener != null) {
                            // Mode 1 is sent when adType is "0" and mode 0 otherwise, matching the
                            // step texts chosen below.
                            if (AdConfig.adType!=null&&"0".equals(AdConfig.adType)){
                                unlockListener.onWatchVideo(1);
                            }else {
                                unlockListener.onWatchVideo(0);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "不能频繁观看视频，倒计时结束后可继续看视频解锁！", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvStep1 = view.findViewById(R.id.tvStep1);
        TextView tvStep2 = view.findViewById(R.id.tvStep2);

        if (AdConfig.adType!=null&&"0".equals(AdConfig.adType)){

            // An unlockCount of 0 adds the promise that withdrawal will be available every day
            // afterwards.
            if (unlockCount == 0) {
                descTextView.setText("解锁" + amount + "元提现" + "\n" + "以后每天都可以提现");
            } else {
                descTextView.setText("解锁" + amount + "元提现");
            }

            descriptionText.setText("解锁步骤\n第一步：观看视频\n第二步：点击下载链接下载应用\n第三步：安装并打开应用");
            tvStep1.setText("观看并下载第一个");
            tvStep2.setText("观看并下载第二个");

        }else {

            descTextView.setText("解锁" + amount + "元提现");


            if (unlockCount == 0) {
                descriptionText.setText("观看2个激励视频即可解锁" + amount + "元提现，以后每日都可提现");
            } else {
                descriptionText.setText("观看2个激励视频即可解锁" + amount + "元提现");
            }

            tvStep1.setText("观看第一个");
            tvStep2.setText("观看第二个");
        }

        ImageView imgOpenOne = view.findViewById(R.id.imgOpenedOne);

        // Any state other than 0 or 1 keeps the layout's default backgrounds and check image.
        if (lockState == 0) {
            lyUnlockByVideo.setBackgroundResource(R.drawable.bg_btn_red_radius);
            lyWatchSecAd.setBackgroundResource(R.drawable.bg_btn_orange_radius);
            imgOpenOne.setVisibility(View.GONE);
        } else if (lockState == 1) {
            lyUnlockByVideo.setBackgroundResource(R.drawable.bg_btn_red_radius2);
            lyWatchSecAd.setBackgroundResource(R.drawable.bg_btn_orange_radius);
            imgOpenOne.setVisibility(View.VISIBLE);
        }

        int s = (int) PrefsHelper.get(getContext(), "unlock_rewardvideo_request_inval" + sessionKey, 0);
        if (s > 0) {
            requestInterval = s;
        }
        // With no saved timestamp lastWatchTime is 0, so the elapsed time is huge and no countdown starts.
        long lastWatchTime = (long) PrefsHelper.get(getActivity(), "sp_last_watch_rewardvideo_timestamp" + sessionKey, 0L);
        // Example: requestInterval 30000 and a watch 10000 ms ago gives 10000 < 30000, so watching
        // becomes true and the countdown starts at 20000 ms.
        if (System.currentTimeMillis() - lastWatchTime < requestInterval) {
            watching = true;
            countdownText.setVisibility(View.VISIBLE);
            startCountdown(requestInterval - (System.currentTimeMillis() - lastWatchTime));
        } else {
            countdownText.setVisibility(View.GONE);
        }

        // The close countdown gets the separate txtCountDown view and the cancel image, while the
        // cooldown uses the tv view.
        startCloseCountdown(closeCountdownText, imgCancel);
    }

    private void startCountdown(long millis) {
        countdownTimer = new CountDownTimer(millis, 1000);
        countdownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, so 4999 ms remaining shows 4.
                int s = (int) (millisUntilFinished / 1000);
                countdownText.setText(String.format(getResources().getString(R.string.txt_count_down), s));
                // Each tick overwrites the interval pref with the remaining ms, and onFinish
                // resets it to 0, so the next initView reads whatever value was last written.
                PrefsHelper.put(getActivity(), "unlock_rewardvideo_request_inval" + sessionKey, (int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                PrefsHelper.put(getActivity(), "unlock_rewardvideo_request_inval" + sessionKey, 0);
                watching = false;
                countdownText.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "观看完第二个视频即可解锁" + amount + "元提现", Toast.LENGTH_SHORT).show();
            }
        });
        countdownTimer.start();
    }
}
