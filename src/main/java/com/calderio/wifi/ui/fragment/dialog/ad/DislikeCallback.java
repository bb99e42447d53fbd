/*
 * Responds to a choice in an ad's dislike dialog by removing every view from the layout held by
 * the owning DislikeClickListener; show, cancel and refuse do nothing.
 */
package com.calderio.wifi.ui.fragment.dialog.ad;

import com.bytedance.msdk.api.TTDislikeCallback;

class DislikeCallback implements TTDislikeCallback{
    final DislikeClickListener owner;

    DislikeCallback(DislikeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value) {
        owner.layout.removeAllViews();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
