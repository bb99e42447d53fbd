/*
 * Posted by UserInfoCallback.onFailure with a 1000 ms delay, it repeats
 * WithdrawActivity.submitWithdraw with the callback's saved withdrawal fields.
 */
package com.calderio.wifi.ui.channel;

class LoadRunnable implements Runnable {
    final UserInfoCallback userInfoCallback;

    LoadRunnable(UserInfoCallback userInfoCallback) {
        this.userInfoCallback = userInfoCallback;
    }

    @Override
    public void run() {
        // Checked when the delay ends, since activity.isAlive may have changed meanwhile.
        if (this.userInfoCallback.activity.isAlive) {
            this.userInfoCallback.activity.submitWithdraw(this.userInfoCallback.rewardId, this.userInfoCallback.rewardType, this.userInfoCallback.withdrawAmount, this.userInfoCallback.coupon, this.userInfoCallback.conditionValue);
        }
    }
}
