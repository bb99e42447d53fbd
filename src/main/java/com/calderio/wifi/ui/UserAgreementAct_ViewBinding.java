/*
 * Connects UserAgreementAct's four view fields to the inflated layout and later disconnects them.
 * The constructor looks up each id in source and casts it to the field's type, failing if a view
 * is missing. unbind clears the target reference before the fields, so a second unbind throws
 * instead of running again.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class UserAgreementAct_ViewBinding implements Unbinder {
    private UserAgreementAct target;

    @UiThread
    public UserAgreementAct_ViewBinding(UserAgreementAct target, View source) {
        this.target = target;

        // The quoted field name is used in the error text when the lookup fails.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.webview = null;
        target.spin_kit = null;
    }
}
