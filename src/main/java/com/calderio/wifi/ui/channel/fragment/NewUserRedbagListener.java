/*
 * Handles the two outcomes of the new-user red packet dialog. Accepting logs event "1", replaces
 * the red packet dialog with a loading dialog and starts a rewarded video whose callback carries
 * the reward value. Closing logs event "2", clears the new-user withdraw preference and opens
 * sign-in when config enables it.
 */
package com.calderio.wifi.ui.channel.fragment;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;
import com.calderio.wifi.ui.fragment.dialog.NewuserRedbagDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.quavevia.gromoread.a.RewardVideoLoader;

class NewUserRedbagListener implements NewuserRedbagDialog.RedbagListener {
    NewUserRedbagListener(EarnMoneyFragment earnMoneyFragment) {
        owner = earnMoneyFragment;
    }

    final EarnMoneyFragment owner;

    @Override
    public void onRedbagReward(String rewardValue) {
        AppApi.addCallbackEvent(owner.mainActivity, "newer_action", "", "1");

        if (owner.newUserRedbagDialog != null) {
            owner.newUserRedbagDialog.dismiss();
        }

        // The countdown listener does nothing, so this loading dialog is closed by the ad callback
        // when the video loads or fails to load.
        LoadingRewardAdDialog loadingRewardAdDialog = new LoadingRewardAdDialog(3,
            new LoadingRewardAdDialog.OnCountdownListener() {
                @Override
                public void onFinish() {
                }
            });
        loadingRewardAdDialog.show(owner.mainActivity.getSupportFragmentManager(), "newuser_ad_dialog");

        // A fresh loader is stored on the fragment so the ad callback can read the loaded ad's
        // network data from it.
        owner.rewardVideoHelper = new RewardVideoLoader();
        owner.rewardVideoHelper.load(owner.mainActivity,
            "YOUR_AD_UNIT_ID", new NewUserRewardAdCallback(this, loadingRewardAdDialog, rewardValue));
    }

    @Override
    public void onClose() {
        AppApi.addCallbackEvent(owner.mainActivity, "newer_action", "", "2");
        PrefsHelper.put(MainApp.holder.getContext(), "sp_newuser_withdraw", false);
        if (ConfigUtil.isSigninEnabled()) {
            owner.showSignInDialog();
        }
    }
}
