/*
 * Binds the record screen's back icon, title, list and loading view by id, and unbind nulls them.
 * Because of this, WithdrawRecordActivity's response callbacks check borderLoading and twoWayView
 * for null.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.wifi.R;
import com.cytalia.uicommon.view.BorderLoadingView;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
    private WithdrawRecordActivity target;

    @UiThread
    public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity withdrawRecordActivity, View view) {
        this.target = withdrawRecordActivity;
        // Each lookup throws IllegalStateException, with the quoted field name, if the id is
        // missing or the view has another type.
        withdrawRecordActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        withdrawRecordActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        withdrawRecordActivity.twoWayView = Utils.findRequiredViewAsType(view, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
        withdrawRecordActivity.borderLoading = Utils.findRequiredViewAsType(view, R.id.border_loading, "field 'borderLoading'", BorderLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordActivity withdrawRecordActivity = this.target;
        if (withdrawRecordActivity != null) {
            // target is cleared first, so a second unbind reaches the IllegalStateException below.
            this.target = null;
            withdrawRecordActivity.iv_back = null;
            withdrawRecordActivity.tv_title = null;
            withdrawRecordActivity.twoWayView = null;
            withdrawRecordActivity.borderLoading = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
