package com.calderio.wifi.ui.channel;

class WithdrawRetryTask implements Runnable {
    final UserInfoCallback callback;
    WithdrawRetryTask(final UserInfoCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.submitWithdraw(this.callback.account, this.callback.type, this.callback.coins, this.callback.count, this.callback.channel);
    }
}
