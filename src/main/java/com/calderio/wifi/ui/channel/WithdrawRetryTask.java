/*
 * Runnable that submits the withdrawal again through the callback's activity, passing the id,
 * type, amount, coupon and condition that the UserInfoCallback holds.
 */
package com.calderio.wifi.ui.channel;

class WithdrawRetryTask implements Runnable {
    final UserInfoCallback callback;
    WithdrawRetryTask(final UserInfoCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.submitWithdraw(this.callback.rewardId, this.callback.rewardType, this.callback.withdrawAmount, this.callback.coupon, this.callback.conditionValue);
    }
}
