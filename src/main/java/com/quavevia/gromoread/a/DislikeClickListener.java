/*
 * Handles a tap on an ad's dislike icon by showing the ad's dislike dialog and attaching a
 * DislikeCallback that reads this listener's container, so a chosen reason empties that container.
 */
package com.quavevia.gromoread.a;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTAdDislike;

class DislikeClickListener implements View.OnClickListener {
    final TTAdDislike dislikeDialog;
    final FrameLayout container;

    DislikeClickListener(NativeAdHelper helper, TTAdDislike dislikeDialog, FrameLayout container) {
        this.dislikeDialog = dislikeDialog;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        dislikeDialog.showDislikeDialog();
        dislikeDialog.setDislikeCallback(new DislikeCallback(this));
    }
}
