/*
 * Closes the coin reward dialog shown after the new-user video and opens the withdraw screen for a
 * result with request code 1, so the handler for that result must check for 1.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.content.Intent;

import base.debug.app.log.Logger;

import com.calderio.wifi.ui.channel.WithdrawActivity;
import com.calderio.wifi.ui.fragment.dialog.CoinsRewardSuccessDialog;

/**
 * 打开提现页面
 */
class OpenWithdrawListener implements CoinsRewardSuccessDialog.ClickListener {
    OpenWithdrawListener(PostRewardWithdrawTask postRewardWithdrawTask) {
        task = postRewardWithdrawTask;
    }

    final PostRewardWithdrawTask task;

    @Override
    public void onClick() {
        task.callback.listener.owner.coinsRewardDialog.dismiss();
        Logger.log("test------GOTO_WITHREDBAG_REQUESTCODE-->" + 1);
        task.callback.listener.owner.startActivityForResult(new Intent(task.callback.listener.owner.mainActivity, WithdrawActivity.class), 1);
    }
}
