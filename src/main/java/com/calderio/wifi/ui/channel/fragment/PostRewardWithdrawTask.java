/*
 * Posted 500 ms after a rewarded new-user video closes. It shows the coin dialog with the new-user
 * reward value, second argument 0, and a button that opens withdrawal.
 */
package com.calderio.wifi.ui.channel.fragment;

/**
 * 回调提示提现金额
 */
class PostRewardWithdrawTask implements Runnable {
    PostRewardWithdrawTask(NewUserRewardAdCallback newUserRewardAdCallback) {
        callback = newUserRewardAdCallback;
    }

    final NewUserRewardAdCallback callback;

    @Override
    public void run() {
        callback.listener.owner.showCoinsRewardDialog(callback.rewardValue, 0, new OpenWithdrawListener(this));
    }
}
