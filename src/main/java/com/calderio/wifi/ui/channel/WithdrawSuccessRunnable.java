/*
 * Posted by WithdrawResultCallback after a successful withdrawal, it refreshes the activity's
 * red-bag count and then shows the success dialog with the formatted amount.
 */
package com.calderio.wifi.ui.channel;

import com.calderio.wifi.utils.MoneyFormat;

class WithdrawSuccessRunnable implements Runnable {
    final WithdrawResultCallback resultCallback;

    WithdrawSuccessRunnable(WithdrawResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        this.resultCallback.activity.refreshRedbagCount();
        this.resultCallback.activity.showWithdrawSuccessDialog(MoneyFormat.format(this.resultCallback.withdrawAmount));
    }
}
