/*
 * Closes the fragment's coin reward dialog when its button is tapped, reaching the dialog through
 * the show task, then the ad callback, then the load task.
 */
package com.calderio.wifi.ui.channel.fragment;

import com.calderio.wifi.ui.fragment.dialog.CoinsRewardSuccessDialog;

/**
 * 关闭金币奖励弹窗
 */
class DismissRewardDialogListener implements CoinsRewardSuccessDialog.ClickListener {
    DismissRewardDialogListener(ShowCoinsRewardTask showCoinsRewardTask) {
        task = showCoinsRewardTask;
    }

    final ShowCoinsRewardTask task;

    @Override
    public void onClick() {
        task.callback.loadTask.owner.coinsRewardDialog.dismiss();
    }
}
