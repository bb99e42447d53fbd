/*
 * Empties the container of the DislikeClickListener it was built with when the user picks a reason
 * in the dislike dialog. Cancel, refuse and show events do nothing.
 */
package com.quavevia.gromoread.a;

import com.bytedance.msdk.api.TTDislikeCallback;

class DislikeCallback implements TTDislikeCallback {
    final DislikeClickListener dislikeClickListener;

    DislikeCallback(DislikeClickListener dislikeClickListener) {
        this.dislikeClickListener = dislikeClickListener;
    }

    @Override
    public void onSelected(int position, String value) {
        dislikeClickListener.container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }

    @Override
    public void onShow() {

    }
}
