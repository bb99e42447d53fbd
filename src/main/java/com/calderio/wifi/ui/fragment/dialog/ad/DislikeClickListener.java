/*
 * Click handler for an ad's close view: it shows the SDK dislike dialog and attaches a
 * DislikeCallback, which clears the stored layout once an option is picked.
 */
package com.calderio.wifi.ui.fragment.dialog.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTAdDislike;

class DislikeClickListener implements View.OnClickListener{

    final TTAdDislike dislikeDialog;
    final FrameLayout layout;

    DislikeClickListener(NativeAdHelper nativeAdHelper, TTAdDislike dislikeDialog, FrameLayout layout) {
        this.dislikeDialog = dislikeDialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        dislikeDialog.showDislikeDialog();
        dislikeDialog.setDislikeCallback(new DislikeCallback(this));
    }
}
