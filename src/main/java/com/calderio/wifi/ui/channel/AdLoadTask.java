/*
 * Starts a reward video load when posted, unless the activity's isAlive flag is cleared. The
 * RewardAdListener it passes reads this task's activity, dialog and loopNum.
 */
package com.calderio.wifi.ui.channel;

import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;

class AdLoadTask implements Runnable {
    final CouponCenterSwipeVideoAct activity;
    final LoadingRewardAdDialog dialog;
    final int loopNum;

    AdLoadTask(CouponCenterSwipeVideoAct activity, LoadingRewardAdDialog dialog, int loopNum) {
        this.activity = activity;
        this.dialog = dialog;
        this.loopNum = loopNum;
    }

    @Override
    public void run() {
        if (activity.isAlive) {
            activity.rewardAd.load(activity, "", new RewardAdListener(this));
        }
    }
}
