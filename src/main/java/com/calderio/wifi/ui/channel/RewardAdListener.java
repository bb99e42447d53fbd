/*
 * Receives the reward video callbacks for one AdLoadTask and ends the viewing round. A failed load
 * dismisses the loading dialog and calls showNopaddingVideo; a successful load only dismisses it.
 * Shows and clicks are reported with values read from the loaded ad. A verified reward raises
 * today's stored coupon count, and closing the ad schedules either the reward dialog or a fresh
 * round, depending on whether that verification happened.
 */
package com.calderio.wifi.ui.channel;

import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.quavevia.gromoread.b.RewardVideoAdListener;

class RewardAdListener implements RewardVideoAdListener {
    final AdLoadTask task;

    RewardAdListener(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onRewardVideoLoadFail(AdError error) {
        if (task.dialog != null) {
            task.dialog.dismiss();
        }
        // The RewardDialogCallback's click later restarts the round, so a failed load still
        // returns the user to counting views.
        task.activity.showNopaddingVideo(new RewardDialogCallback(this));
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad() {
        if (task.dialog != null) {
            task.dialog.dismiss();
        }
    }

    @Override
    public void onRewardedAdShow() {
        // Both report calls are guarded, so nothing is sent when the loader or its ad object is
        // missing.
        if (task.activity.rewardAd != null && task.activity.rewardAd.getRewardAd() != null) {
            String platformName = ScreenManager.intToString(task.activity.rewardAd.getRewardAd().getAdNetworkPlatformId());
            AppApi.addToponAdEvent(task.activity, "ad_show_page", "", "8", "", "",
                    platformName, task.activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1",
                    task.activity.rewardAd.getRewardAd().getPreEcpm());
        }

        task.activity.showRedbagHint();
    }

    @Override
    public void onRewardedAdShowFail(AdError error) {
    }

    @Override
    public void onRewardClick() {
        if (task.activity.rewardAd != null && task.activity.rewardAd.getRewardAd() != null) {
            String platformName = ScreenManager.intToString(task.activity.rewardAd.getRewardAd().getAdNetworkPlatformId());
            AppApi.addToponAdEvent(task.activity, "ad_click_action", "", "8", "", "",
                    platformName, task.activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1",
                    task.activity.rewardAd.getRewardAd().getPreEcpm());
        }

    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        if (rewardItem.rewardVerify()) {
            // Set before the close callback so onRewardedAdClosed takes the reward branch;
            // showLoadingAd clears it for each new round.
            task.activity.rewardVerified = true;
            ScreenManager.addBonusAndReport(task.activity, "", task.loopNum);
            // 奖励验证成功，更新已领取的提现券数量
            int v = (int) PrefsHelper.get(task.activity, "sp_everyday_swipevideo_getcoupon" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
            // The key carries today's date, so the count starts from 0 on a new day. For example,
            // with couponTotal 10 a stored 9 becomes 10 and the limit toast appears.
            v = v + 1;
            PrefsHelper.put(task.activity, "sp_everyday_swipevideo_getcoupon" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), v);

            if (v >= task.activity.couponTotal) {
                ToastUtil.makeText(task.activity, "今日刷视频领提现券奖励已达上线！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRewardedAdClosed() {
        // 显示提现券奖励对话框
        if (task.activity.rewardVerified) {
            // 显示奖励
            task.activity.mainHandler.postDelayed(new ShowRewardRunnable(this), 500);
        } else {
            // 重置为刷新，重新计数刷视频
            task.activity.mainHandler.postDelayed(new ResetLoopAfterCloseRunnable(this), 500);
        }
    }
}
