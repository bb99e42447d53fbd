/*
 * Posted 500 ms after a verified reward ad closes. It shows the coupon reward dialog through
 * showCouponReward while the activity's isAlive flag is set.
 */
package com.calderio.wifi.ui.channel;

class ShowRewardRunnable implements Runnable {
    final RewardAdListener listener;

    ShowRewardRunnable(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CouponCenterSwipeVideoAct activity = listener.task.activity;
        if (activity.isAlive) {
            activity.showCouponReward();
        }
    }
}
