/*
 * Listens to the reward video ad shown as part of a withdrawal and carries that withdrawal's
 * fields. A load or a failed load dismisses the loading dialog, and a failure also calls
 * showNopaddingDialog. Show and click report ad events. onRewardVerify sets the activity's
 * rewardVerified flag; when that flag is true, onRewardedAdClosed posts RewardRetryRunnable after
 * 500 ms to continue through showWithdrawLoading.
 */
package com.calderio.wifi.ui.channel;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;
import com.calderio.wifi.utils.ScreenManager;
import com.quavevia.gromoread.b.RewardVideoAdListener;

class WithdrawRewardAdListener implements RewardVideoAdListener {
    final WithdrawActivity activity;
    final LoadingRewardAdDialog dialog;
    final String rewardId;
    final int withdrawAmount;
    final String conditionValue;
    final int coupon;
    final String rewardType;

    WithdrawRewardAdListener(WithdrawActivity activity, LoadingRewardAdDialog dialog, String rewardId, String rewardType, int withdrawAmount, int coupon, String conditionValue) {
        this.activity = activity;
        this.dialog = dialog;
        this.rewardId = rewardId;
        this.rewardType = rewardType;
        this.withdrawAmount = withdrawAmount;
        this.coupon = coupon;
        this.conditionValue = conditionValue;
    }

    @Override
    public void onRewardVideoAdLoad() {
        // dialog may be null, and then nothing is dismissed.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.activity.showNopaddingDialog();
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardedAdShow() {
        // Show and click events are reported only when the loader and its reward ad both
        // exist.
        if (this.activity.rewardAd != null && this.activity.rewardAd.getRewardAd() != null) {
            // The int network platform id is turned into a string through
            // ScreenManager.intToString, then reported along with the ad's rit id and pre-eCPM.
            String platformName = ScreenManager.intToString(this.activity.rewardAd.getRewardAd().getAdNetworkPlatformId());
            AppApi.addToponAdEvent(this.activity, "ad_show_page", "", "9", "YOUR_REWARD_AD_ID", "", platformName, this.activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1", this.activity.rewardAd.getRewardAd().getPreEcpm());
        }
        // showRedbagHint runs whether or not the event could be reported.
        this.activity.showRedbagHint();
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
    }

    @Override
    public void onRewardClick() {
        // rewardAdClicked is set even when no event can be reported.
        this.activity.rewardAdClicked = true;
        if (this.activity.rewardAd != null && this.activity.rewardAd.getRewardAd() != null) {
            String platformName = ScreenManager.intToString(this.activity.rewardAd.getRewardAd().getAdNetworkPlatformId());
            AppApi.addToponAdEvent(this.activity, "ad_click_action", "", "9", "YOUR_REWARD_AD_ID", "", platformName, this.activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1", this.activity.rewardAd.getRewardAd().getPreEcpm());
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Only a verified reward sets rewardVerified, and onRewardedAdClosed checks that flag.
        if (rewardItem.rewardVerify()) {
            this.activity.rewardVerified = true;
        }
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardedAdClosed() {
        // The flag is read from the activity and is not cleared in this listener, so once set it
        // stays true for later closes.
        if (this.activity.rewardVerified) {
            // The 500 ms delay runs the next withdrawal step after this close callback has
            // returned.
            this.activity.mainHandler.postDelayed(new RewardRetryRunnable(this), 500L);
        }
    }
}
