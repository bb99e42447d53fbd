/*
 * Runs a timed video-browsing screen that earns coupons. A content ad view fills the container,
 * and each 30-second countdown, with a matching progress ring, counts as one view. After loopTotal
 * views the countdown stops and a reward video flow begins through AdLoadTask and
 * RewardAdListener, which call back into resetLoop or showCouponReward. State is shared through
 * package-visible fields: loopCount and loopFinished track the round, threadStopped tells the
 * progress worker to exit, and a date-keyed preference holds today's coupon count, checked against
 * couponTotal. The main-thread handler sequences the delayed steps, and onPause, onResume and
 * onDestroy pause or end the timer and the worker.
 */
package com.calderio.wifi.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import base.debug.app.log.Logger;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.timer.CountDownListener;
import com.cytalia.uicommon.timer.CountDownTimer;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.view.CircleSeekBar;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.fragment.dialog.CouponRewardDialog;
import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;
import com.calderio.wifi.ui.fragment.dialog.SwipeVideoGuideDialog;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.quavevia.gromoread.a.RewardVideoLoader;

import java.util.UUID;

public class CouponCenterSwipeVideoAct extends IBaseActivity {
    @BindView(R.id.video_container)
    FrameLayout mVideoContainer;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    private CpuAdView cpuAdView;
    private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    private boolean darkMode = false;

    /**
     * Countdowns finished in the current round. It climbs to loopTotal, then onFinish sets it back
     * to 0.
     */
    int loopCount = 0;
    int loopTotal = 3;
    /**
     * Daily coupon cap, replaced by the couponTotal intent extra when extras are present.
     */
    int couponTotal = 10;
    /**
     * Passed on to the reward dialog and the bonus report. It comes from the loopNum extra and
     * defaults to 0.
     */
    int loopNum = 0;
    /**
     * One step lasts 30 s. The progress worker adds 1 every 300 ms, so its 100 steps also take
     * about 30 s.
     */
    private int countdownSeconds = 30;
    RelativeLayout couponLayout;
    CircleSeekBar circleSeekBar;
    float progress = 0;
    TextView countText;
    CountDownTimer countDownTimer;
    /**
     * Shared with the progress worker: when true, its loop exits at the next check.
     */
    boolean threadStopped = false;
    Thread progressThread;
    /**
     * True between the last countdown of a round and resetLoop. While it is set, onPause and
     * onResume leave the timer and the worker alone.
     */
    boolean loopFinished = false;
    SwipeVideoGuideDialog guideDialog;

    // 激励广告
    RewardVideoLoader rewardAd;
    boolean rewardVerified; // 是否已验证奖励

    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onStop so the delayed content step does not open the guide dialog afterwards.
     */
    boolean stopped = false;
    /**
     * Cleared on a content load error and in onDestroy, so a pending showContentRunnable returns
     * at once.
     */
    boolean contentActive = true;
    /**
     * Runs 3 s after the content request and hides the spinner. It then reads today's coupon
     * count. At or over couponTotal, the coupon panel is hidden and no timer starts. Below it, the
     * panel shows, and the countdown and progress worker start only if no timer exists yet.
     */
    private Runnable showContentRunnable = new Runnable() {
        @Override
        public void run() {
            if (!contentActive) {
                return;
            }

            if (spin_kit != null && spin_kit.getVisibility() == View.VISIBLE) {
                spin_kit.setVisibility(View.GONE);
            }

            int v = (int) PrefsHelper.get(CouponCenterSwipeVideoAct.this, "sp_everyday_swipevideo_getcoupon" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
            if (v >= couponTotal) {
                if (couponLayout != null) {
                    couponLayout.setVisibility(View.GONE);
                }
            } else {
                if (couponLayout != null) {
                    couponLayout.setVisibility(View.VISIBLE);
                }
                if (countDownTimer == null) {
                    createCountdown();
                    startProgressThread();
                }
            }
            if (!stopped) {
                showGuideDialog();
            }
        }
    };
    /**
     * Worker-thread loop that raises progress by 1, up to 100, every 300 ms until threadStopped is
     * set. An interrupt during the sleep ends it through the catch.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                while (!threadStopped) {
                    if (DimensionUtils.isInBackground(CouponCenterSwipeVideoAct.this)) {
                        continue;
                    }
                    if (progress < 100) {
                        progress = progress + 1;
                        circleSeekBar.setProgress(progress);
                    }
                    Thread.sleep(300);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts the next 30-second step with a fresh worker, and restarts the timer from its full
     * duration by calling cancel and then start.
     */
    private Runnable nextLoopRunnable = new Runnable() {
        @Override
        public void run() {
            startProgressThread();
            countDownTimer.cancel();
            countDownTimer.start();
        }
    };

    private void loadCpuAd() {
        // The user id for the content request is reused across launches. When none is saved, the
        // first 16 characters of a dashless random UUID are generated and stored.
        String outerId = ScreenManager.getOuterId(CouponCenterSwipeVideoAct.this);
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            ScreenManager.saveOuterId(CouponCenterSwipeVideoAct.this, outerId);
        }

        // 设置CPU请求参数
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(fontSize)
                .setLpDarkMode(darkMode)
                .setCustomUserId(outerId)
                .build();
        cpuAdView = new CpuAdView(this, "", 1094, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String s) {
                // Turns off the pending content step, so it will not show the panel or start the
                // timer after this error.
                contentActive = false;
                if (couponLayout != null) {
                    couponLayout.setVisibility(View.GONE);
                }
                // Mid-round, the timer and worker are paused the same way onPause does it.
                if (!loopFinished && countDownTimer != null) {
                    threadStopped = true;
                    countDownTimer.pause();
                }
                if (guideDialog != null) {
                    guideDialog.dismiss();
                }
                ToastUtil.makeText(CouponCenterSwipeVideoAct.this, "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdImpression(String s) {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onContentImpression(String s) {
                Logger.log("test--------onContentImpression-->" + s);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoContainer.addView(cpuAdView, params);

        cpuAdView.requestData();

        // The content step is scheduled whatever the request outcome is; loadDataError stops it
        // through contentActive.
        mainHandler.postDelayed(showContentRunnable, 3000);
    }

    private void bindViews() {
        couponLayout = findViewById(R.id.coupon_container);
        circleSeekBar = findViewById(R.id.seekbar);
        countText = findViewById(R.id.loop_count);
        // Starts the counter text at loopCount of loopTotal, for example 0 of 3.
        countText.setText(String.format(getString(R.string.video_play_count), loopCount, loopTotal));
    }

    // 重置为刷新，重新计数刷视频
    final void resetLoop() {
        // Clearing loopFinished lets onPause and onResume manage the timer again. The rest
        // restarts the round from zero, which needs countDownTimer to exist; showContentRunnable
        // creates it before any round can finish.
        loopFinished = false;
        loopCount = 0;
        countText.setText(String.format(getResources().getString(R.string.video_play_count), loopCount, loopTotal));
        countDownTimer.cancel();
        countDownTimer.start();
        progress = 0;
        circleSeekBar.setmCurrentAngle(0f);
        circleSeekBar.setVelocity(3f);
        circleSeekBar.setProgress(progress);
        startProgressThread();
    }

    final void showCouponReward() {
        // Opens the reward dialog. Its click re-reads today's count, so at the cap the coupon
        // panel is hidden instead of a new round starting.
        CouponRewardDialog rd = new CouponRewardDialog("", loopNum);
        rd.setListener(new CouponRewardDialog.RewardListener() {
            @Override
            public void onClick() {
                rd.dismiss();
                int v = (int) PrefsHelper.get(CouponCenterSwipeVideoAct.this, "sp_everyday_swipevideo_getcoupon" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
                if (v >= couponTotal) {
                    ToastUtil.makeText(CouponCenterSwipeVideoAct.this, "今日刷视频领提现券奖励已达上线！", Toast.LENGTH_SHORT).show();
                    couponLayout.setVisibility(View.GONE);
                } else {
                    resetLoop();
                }
            }
        });
        rd.show(getSupportFragmentManager(), "coupon_success_fragment");

        loadInterstitialAd();
    }

    private void showGuideDialog() {
        guideDialog = new SwipeVideoGuideDialog();
        guideDialog.show(getSupportFragmentManager(), "guide_fragment");
    }

    private void startProgressThread() {
        // Cleared first so the new worker's loop runs. A previous worker still sleeping leaves
        // through its interrupt handler.
        threadStopped = false;
        // A worker still asleep from before the last stop is ended, so only one advances progress.
        if (progressThread != null) {
            progressThread.interrupt();
        }
        progressThread = new Thread(progressRunnable);
        progressThread.start();
    }

    private void createCountdown() {
        // 30 s in total with 1 s ticks; only onFinish does anything.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000);
        countDownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(long ms) {
            }

            @Override
            public void onFinish() {
                loopCount++;
                countText.setText(String.format(getResources().getString(R.string.video_play_count), loopCount, loopTotal));
                // With loopTotal 3, the third finish shows 3 of 3, resets the count and hands over
                // to the reward flow. The timer stays stopped until resetLoop.
                if (loopCount == loopTotal) {
                    loopCount = 0;
                    threadStopped = true;
                    loopFinished = true;
                    showLoadingAd(loopNum);
                } else {
                    // Between steps the worker is told to stop and the ring is reset. The next
                    // step starts 300 ms later through nextLoopRunnable.
                    threadStopped = true;
                    progress = 0;
                    circleSeekBar.setmCurrentAngle(0f);
                    circleSeekBar.setVelocity(3f);
                    circleSeekBar.setProgress(progress);

                    mainHandler.postDelayed(nextLoopRunnable, 300);
                }
            }
        });
        countDownTimer.start();
    }

    @Override
    protected void initListener() {
        LinearLayout layoutBack = findViewById(R.id.tile_bar_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The spinner shows a rotating circle in the theme color while content loads.
        Sprite rotatingCircleDrawable = SpriteFactory.create(Style.CIRCLE);
        rotatingCircleDrawable.setColor(getResources().getColor(R.color.colorTheme));
        spin_kit.setIndeterminateDrawable(rotatingCircleDrawable);

        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center_swipe_video;
    }

    @Override
    protected void initData() {
        // The spinner stays visible until showContentRunnable hides it.
        if (spin_kit != null && spin_kit.getVisibility() == View.GONE) {
            spin_kit.setVisibility(View.VISIBLE);
        }

        // loadCpuAd() already schedules showContentRunnable
        loadCpuAd();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without extras, loopNum stays 0 and couponTotal stays 10.
        if (intent == null || intent.getExtras() == null) return;
        Bundle bundle = intent.getExtras();
        loopNum = bundle.getInt("loopNum", 0);
        couponTotal = bundle.getInt("couponTotal", 10);

        Logger.log("test----------loopNum->" + loopTotal);
    }

    /**
     * 加载视频广告
     */
    private void showLoadingAd(int loopNum) {
        // The guide is closed before the loading dialog appears.
        if (guideDialog != null && guideDialog.isVisible()) {
            guideDialog.dismiss();
        }
        // Cleared so a reward from an earlier round cannot make onRewardedAdClosed show the coupon
        // dialog.
        rewardVerified = false;

        // A new loader is made each round, and onDestroy releases the latest one.
        rewardAd = new RewardVideoLoader();
        // 显示loading
        LoadingRewardAdDialog dialog = new LoadingRewardAdDialog(3, new LoadingRewardAdDialog.OnCountdownListener() {
            @Override
            public void onFinish() {
                // When the loading dialog's countdown ends, the loader is told not to show the ad.
                rewardAd.setShouldShow(false);
            }
        });
        dialog.show(getSupportFragmentManager(), "loading_dialog_fragment");

        // The load starts 1 s later through AdLoadTask, which checks isAlive first.
        mainHandler.postDelayed(new AdLoadTask(this, dialog, loopNum), 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only mid-round; after the last countdown the timer has finished and the reward flow is
        // running.
        if (!loopFinished && countDownTimer != null) {
            threadStopped = true;
            countDownTimer.pause();
        }
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        // A new worker is started because onPause stopped the old one.
        if (!loopFinished && countDownTimer != null) {
            startProgressThread();
            countDownTimer.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (guideDialog != null && guideDialog.isVisible()) {
            guideDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before teardown so a pending content step exits early.
        contentActive = false;
        super.onDestroy();

        // The timer is nulled only if it was still running when cancelled.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The worker leaves its loop at its next check.
        threadStopped = true;
        if (mainHandler != null) {
            // Drops every pending runnable on this handler: the content step, the next step, the
            // ad load and the reward follow-ups.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }

        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

}
