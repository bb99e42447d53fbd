/*
 * Posted by WithdrawRewardAdListener 500 ms after a verified reward ad closes, it calls
 * WithdrawActivity.showWithdrawLoading with the listener's saved withdrawal fields.
 */
package com.calderio.wifi.ui.channel;

class RewardRetryRunnable implements Runnable {
    final WithdrawRewardAdListener rewardAdListener;

    RewardRetryRunnable(WithdrawRewardAdListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
    }

    @Override
    public void run() {
        // Does nothing if activity.isAlive is false when the delay ends.
        if (this.rewardAdListener.activity.isAlive) {
            this.rewardAdListener.activity.showWithdrawLoading(this.rewardAdListener.rewardId, this.rewardAdListener.rewardType, this.rewardAdListener.withdrawAmount, this.rewardAdListener.coupon, this.rewardAdListener.conditionValue);
        }
    }
}
