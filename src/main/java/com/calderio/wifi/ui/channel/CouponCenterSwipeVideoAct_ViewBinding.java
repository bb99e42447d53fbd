/*
 * Binds the activity's video container and loading spinner from an inflated view, and fails if
 * either required id is missing or has another type. Unbinding clears both fields.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class CouponCenterSwipeVideoAct_ViewBinding implements Unbinder {
    private CouponCenterSwipeVideoAct target;

    @UiThread
    public CouponCenterSwipeVideoAct_ViewBinding(CouponCenterSwipeVideoAct target, View source) {
        this.target = target;

        target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
        target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCenterSwipeVideoAct target = this.target;
        // A second unbind throws, because the first one set the target to null, so the bindings
        // are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoContainer = null;
        target.spin_kit = null;
    }
}
