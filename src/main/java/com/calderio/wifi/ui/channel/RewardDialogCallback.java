/*
 * Click listener of RewardVideoNopaddingDialog, used after a failed reward load. It posts
 * ResetLoopRunnable to the main handler 500 ms later.
 */
package com.calderio.wifi.ui.channel;

import com.calderio.wifi.ui.fragment.dialog.RewardVideoNopaddingDialog;

class RewardDialogCallback implements RewardVideoNopaddingDialog.ClickListener {
    final RewardAdListener listener;

    RewardDialogCallback(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.task.activity.mainHandler.postDelayed(new ResetLoopRunnable(this), 500);
    }
}
