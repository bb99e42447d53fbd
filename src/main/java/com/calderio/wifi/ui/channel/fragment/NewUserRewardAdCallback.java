/*
 * Reacts to the new-user rewarded video. A successful load closes the loading dialog; a failed
 * load also closes it and offers a fallback dialog that leads to sign-in. Showing and clicking the
 * ad report ad events with the ad's network data. Verification sets the fragment's
 * signinAdRewarded flag and credits the coins. On close, that flag picks between the withdraw
 * prompt and the sign-in prompt, each posted 500 ms later.
 */
package com.calderio.wifi.ui.channel.fragment;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;
import com.calderio.wifi.utils.ScreenManager;
import com.quavevia.gromoread.b.RewardVideoAdListener;

class NewUserRewardAdCallback implements RewardVideoAdListener {
    NewUserRewardAdCallback(NewUserRedbagListener listener, LoadingRewardAdDialog dialog, String rewardValue) {
        this.listener = listener;
        this.dialog = dialog;
        this.rewardValue = rewardValue;
    }

    final NewUserRedbagListener listener;
    final LoadingRewardAdDialog dialog;
    final String rewardValue;

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardedAdShow() {
        if (listener.owner.mainActivity != null) {
            if (listener.owner.rewardVideoHelper != null && listener.owner.rewardVideoHelper.getRewardAd() != null) {
                AppApi.addToponAdEvent(listener.owner.mainActivity, "ad_show_page", "", "3",
                    "YOUR_AD_UNIT_ID", "",
                    ScreenManager.intToString(listener.owner.rewardVideoHelper.getRewardAd().getAdNetworkPlatformId()),
                    listener.owner.rewardVideoHelper.getRewardAd().getAdNetworkRitId(),
                    "1", listener.owner.rewardVideoHelper.getRewardAd().getPreEcpm());
            }
            // Clears the same new-user withdraw preference that closing the red packet dialog
            // writes.
            PrefsHelper.put(MainApp.holder.getContext(), "sp_newuser_withdraw", false);
            listener.owner.mainActivity.showRedbagHint();
        }
    }

    @Override
    public void onRewardClick() {
        if (listener.owner.rewardVideoHelper != null && listener.owner.rewardVideoHelper.getRewardAd() != null) {
            AppApi.addToponAdEvent(listener.owner.mainActivity, "ad_click_action", "", "3",
                "YOUR_AD_UNIT_ID", "",
                ScreenManager.intToString(listener.owner.rewardVideoHelper.getRewardAd().getAdNetworkPlatformId()),
                listener.owner.rewardVideoHelper.getRewardAd().getAdNetworkRitId(),
                "1", listener.owner.rewardVideoHelper.getRewardAd().getPreEcpm());
        }
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardedAdClosed() {
        // The flag is set in onRewardVerify; if the user closes the ad before verification, the
        // sign-in path runs instead of the withdraw prompt.
        if (listener.owner.signinAdRewarded) {
            listener.owner.mainHandler.postDelayed(new PostRewardWithdrawTask(this), 500);
        } else {
            listener.owner.mainHandler.postDelayed(new SigninIfEnabledTask(this), 500);
        }
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener.owner.mainActivity != null) {
            // The fallback dialog's click opens sign-in when it is enabled, so a failed load ends
            // in the same sign-in step as a closed, unrewarded video.
            listener.owner.mainActivity.showNopaddingVideo(new SigninOnClickListener(this));
        }
    }

    @Override
    public void onRewardVideoAdLoad() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Coins are credited only when the reward item reports verification; the value is the
        // string passed in from onRedbagReward.
        if (rewardItem.rewardVerify()) {
            listener.owner.signinAdRewarded = true;
            listener.owner.addCoins("新人红包奖励", rewardValue);
        }
    }
}
