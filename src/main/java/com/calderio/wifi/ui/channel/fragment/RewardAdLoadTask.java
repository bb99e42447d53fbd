/*
 * Holds one top red packet request: the fragment, the loading dialog, the reward amount, a coin
 * slot index that RewardAdCallback maps to slots 0 to 4, and a mode where 2 shows the coin dialog.
 * Running it loads the video only when the activity's adEnabled is true.
 */
package com.calderio.wifi.ui.channel.fragment;

import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;

/**
 * 激励视频加载任务
 */
class RewardAdLoadTask implements Runnable {
    RewardAdLoadTask(EarnMoneyFragment owner, LoadingRewardAdDialog dialog, float amount, int index, int mode) {
        this.owner = owner;
        this.dialog = dialog;
        this.amount = amount;
        this.index = index;
        this.mode = mode;
    }

    final EarnMoneyFragment owner;
    final LoadingRewardAdDialog dialog;
    final float amount;
    final int index;
    final int mode;

    @Override
    public void run() {
        if (owner.mainActivity.adEnabled) {
            owner.topRedbagRewardHelper.load(owner.mainActivity,
                "YOUR_AD_UNIT_ID", new RewardAdCallback(this));
        }
    }
}
