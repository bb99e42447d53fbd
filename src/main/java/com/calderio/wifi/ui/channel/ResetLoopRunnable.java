/*
 * Posted after a RewardVideoNopaddingDialog click. It restarts the viewing round through resetLoop
 * while the activity's isAlive flag is set.
 */
package com.calderio.wifi.ui.channel;

class ResetLoopRunnable implements Runnable {
    final RewardDialogCallback callback;

    ResetLoopRunnable(RewardDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CouponCenterSwipeVideoAct activity = callback.listener.task.activity;
        if (activity.isAlive) {
            activity.resetLoop();
        }
    }
}
