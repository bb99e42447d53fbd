/*
 * Posted after an unverified reward ad closes. It restarts the viewing round through resetLoop
 * while the activity's isAlive flag is set.
 */
package com.calderio.wifi.ui.channel;

class ResetLoopAfterCloseRunnable implements Runnable {
    final RewardAdListener listener;

    ResetLoopAfterCloseRunnable(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CouponCenterSwipeVideoAct activity = listener.task.activity;
        if (activity.isAlive) {
            activity.resetLoop();
        }
    }
}
