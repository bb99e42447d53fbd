/*
 * Handles the rewarded video for the home page's top red packet, using the load task's amount,
 * slot index and mode. Verification sets topRedbagRewarded on the fragment, and closing the ad
 * pays out only when that flag is set. The payout saves the slot status, credits the amount, may
 * show the coin dialog, and fills the chosen coin slot from the next entry of the box config's
 * detail list. A load failure replaces the loading dialog with a fallback dialog; show and click
 * report ad events with category "7".
 */
package com.calderio.wifi.ui.channel.fragment;

import base.debug.app.log.Logger;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.utils.ResFormatter;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.utils.ScreenManager;
import com.quavevia.gromoread.b.RewardVideoAdListener;

/**
 * 激励视频回调
 */
class RewardAdCallback implements RewardVideoAdListener {
    RewardAdCallback(RewardAdLoadTask rewardAdLoadTask) {
        loadTask = rewardAdLoadTask;
    }

    final RewardAdLoadTask loadTask;

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardedAdShow() {
        // Reporting needs the loaded ad from the helper; if it is missing, only the hint is shown.
        if (loadTask.owner.mainActivity != null) {
            if (loadTask.owner.topRedbagRewardHelper != null && loadTask.owner.topRedbagRewardHelper.getRewardAd() != null) {
                AppApi.addToponAdEvent(loadTask.owner.mainActivity, "ad_show_page", "", "7",
                    "YOUR_AD_UNIT_ID", "",
                    ScreenManager.intToString(loadTask.owner.topRedbagRewardHelper.getRewardAd().getAdNetworkPlatformId()),
                    loadTask.owner.topRedbagRewardHelper.getRewardAd().getAdNetworkRitId(),
                    "1", loadTask.owner.topRedbagRewardHelper.getRewardAd().getPreEcpm());
            }
            loadTask.owner.mainActivity.showRedbagHint();
        }
    }

    @Override
    public void onRewardClick() {
        // Click reports use the same fields as show reports under a different event name; with no
        // loaded ad nothing is sent.
        if (loadTask.owner.topRedbagRewardHelper != null && loadTask.owner.topRedbagRewardHelper.getRewardAd() !=
            null) {
            AppApi.addToponAdEvent(loadTask.owner.mainActivity, "ad_click_action", "", "7",
                "YOUR_AD_UNIT_ID", "",
                ScreenManager.intToString(loadTask.owner.topRedbagRewardHelper.getRewardAd().getAdNetworkPlatformId()),
                loadTask.owner.topRedbagRewardHelper.getRewardAd().getAdNetworkRitId(),
                "1", loadTask.owner.topRedbagRewardHelper.getRewardAd().getPreEcpm());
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
        // Closing before onRewardVerify sets the flag skips all payout and slot work and leaves
        // nextDetailIndex unchanged.
        if (loadTask.owner.topRedbagRewarded) {
            // An amount of 0 or less skips saving the slot, the bonus and the visibility refresh,
            // but the dialog and slot update below still run.
            if (loadTask.amount > 0.0f) {
                // The slot index is saved as the top float view status before the amount is added
                // as a bonus and reported under the home top video label.
                ScreenManager.saveTopFloatViewStatus(loadTask.owner.mainActivity, loadTask.index);
                ScreenManager.addBonusAndReport(loadTask.owner.mainActivity, "主页顶部视频奖励",
                    loadTask.amount);
                loadTask.owner.updateTaskVisibility();
            }
            // Only mode 2 shows the coin dialog, posted 500 ms later with the amount as text.
            if (loadTask.mode == 2) {
                loadTask.owner.mainHandler.postDelayed(new ShowCoinsRewardTask(this), 500);
            }
            // The index picks one of five coin slots, 0 to 4, and any other value updates none.
            // nextDetailIndex is the position in the sign-in detail list, and the size check
            // keeps get() in range.
            if (loadTask.index == 0 && loadTask.owner.nextDetailIndex < loadTask.owner.coinBoxConfig.getDetail().size()) {
                // Entries of type "2" get a rotating coin animation and a label formatted from
                // their num; other types only update the tags.
                if (loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType().equals("2")) {
                    LottieLoader.load(loadTask.owner.mainActivity, loadTask.owner.coinAnimOne, "lottie/single_coin_rotate.json");
                    loadTask.owner.coinValueOne.setText(ResFormatter.format(loadTask.owner.mainActivity, R.string.frag_rewardbag_plus, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum()));
                }
                // Type and num are stored as view tags under R.id.type and R.id.num, so the slot
                // view carries its entry's data.
                loadTask.owner.coinValueOne.setTag(R.id.type, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType());
                loadTask.owner.coinValueOne.setTag(R.id.num, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum());
            } else if (loadTask.index == 1 && loadTask.owner.nextDetailIndex < loadTask.owner.coinBoxConfig.getDetail().size()) {
                // Same steps as slot 0, applied to the second slot's animation view and label.
                if (loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType().equals("2")) {
                    LottieLoader.load(loadTask.owner.mainActivity, loadTask.owner.coinAnimTwo, "lottie/single_coin_rotate.json");
                    loadTask.owner.coinValueTwo.setText(ResFormatter.format(loadTask.owner.mainActivity, R.string.frag_rewardbag_plus, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum()));
                }
                loadTask.owner.coinValueTwo.setTag(R.id.type, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType());
                loadTask.owner.coinValueTwo.setTag(R.id.num, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum());

            } else if (loadTask.index == 2 && loadTask.owner.nextDetailIndex < loadTask.owner.coinBoxConfig.getDetail().size()) {
                // Same steps as slot 0, applied to the third slot's views.
                if (loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType().equals("2")) {
                    LottieLoader.load(loadTask.owner.mainActivity, loadTask.owner.coinAnimThree, "lottie/single_coin_rotate.json");
                    loadTask.owner.coinValueThree.setText(ResFormatter.format(loadTask.owner.mainActivity, R.string.frag_rewardbag_plus, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum()));
                }
                loadTask.owner.coinValueThree.setTag(R.id.type, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType());
                loadTask.owner.coinValueThree.setTag(R.id.num, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum());

            } else if (loadTask.index == 3 && loadTask.owner.nextDetailIndex < loadTask.owner.coinBoxConfig.getDetail().size()) {
                // Same steps as slot 0, applied to the fourth slot's views.
                if (loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType().equals("2")) {
                    LottieLoader.load(loadTask.owner.mainActivity, loadTask.owner.coinAnimFour, "lottie/single_coin_rotate.json");
                    loadTask.owner.coinValueFour.setText(ResFormatter.format(loadTask.owner.mainActivity, R.string.frag_rewardbag_plus, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum()));
                }
                loadTask.owner.coinValueFour.setTag(R.id.type, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType());
                loadTask.owner.coinValueFour.setTag(R.id.num, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum());

            } else if (loadTask.index == 4 && loadTask.owner.nextDetailIndex < loadTask.owner.coinBoxConfig.getDetail().size()) {
                // Same steps as slot 0, applied to the fifth slot's views.
                if (loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType().equals("2")) {
                    LottieLoader.load(loadTask.owner.mainActivity, loadTask.owner.coinAnimFive, "lottie/single_coin_rotate.json");
                    loadTask.owner.coinValueFive.setText(ResFormatter.format(loadTask.owner.mainActivity, R.string.frag_rewardbag_plus, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum()));
                }
                loadTask.owner.coinValueFive.setTag(R.id.type, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getType());
                loadTask.owner.coinValueFive.setTag(R.id.num, loadTask.owner.coinBoxConfig.getDetail().get(loadTask.owner.nextDetailIndex).getNum());

            }
            // The index advances after every rewarded close, even when the slot index matched none
            // of the five branches.
            loadTask.owner.nextDetailIndex++;
            // Once the index reaches the list size, it is pinned at 5. With 3 entries, index 2
            // fills a slot and becomes 3, then 5. Later closes fail the size check, fill nothing,
            // step to 6 and are set back to 5.
            if (loadTask.owner.nextDetailIndex >= loadTask.owner.coinBoxConfig.getDetail().size()) {
                loadTask.owner.nextDetailIndex = 5;
            }
        }
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        // Closes the loading dialog first; the fallback dialog is then shown only if the fragment
        // still holds its activity.
        if (loadTask.dialog != null) {
            loadTask.dialog.dismiss();
        }
        if (loadTask.owner.mainActivity != null) {
            Logger.log("test------------topRewardVideo:onRewardedVideoAdFailed-->");
            loadTask.owner.mainActivity.showNopaddingDialog();
        }
    }

    @Override
    public void onRewardVideoAdLoad() {
        // A successful load closes the loading dialog; nothing else happens here.
        if (loadTask.dialog != null) {
            loadTask.dialog.dismiss();
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Only a verified reward sets the flag that onRewardedAdClosed checks, so payout waits for
        // verification.
        if (rewardItem.rewardVerify()) {
            loadTask.owner.topRedbagRewarded = true;
        }
    }
}
