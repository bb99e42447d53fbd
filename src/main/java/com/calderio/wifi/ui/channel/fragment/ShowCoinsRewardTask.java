/*
 * Posted 500 ms after a mode 2 top video closes. It shows the coin dialog with the reward amount
 * as text, second argument 1, and a button that only closes the dialog.
 */
package com.calderio.wifi.ui.channel.fragment;

/**
 * 金币奖励弹窗显示任务
 */
class ShowCoinsRewardTask implements Runnable {
    ShowCoinsRewardTask(RewardAdCallback rewardAdCallback) {
        callback = rewardAdCallback;
    }

    final RewardAdCallback callback;

    @Override
    public void run() {
        callback.loadTask.owner.showCoinsRewardDialog(String.valueOf(callback.loadTask.amount),
            1, new DismissRewardDialogListener(this));
    }
}
