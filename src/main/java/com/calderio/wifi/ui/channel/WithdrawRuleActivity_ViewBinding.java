/*
 * Binds the rules screen's back icon, title, WebView and spinner by id and nulls them in unbind.
 * Because of this, WithdrawRuleActivity null-checks spin_kit and webview.
 */
package com.calderio.wifi.ui.channel;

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

public class WithdrawRuleActivity_ViewBinding implements Unbinder {
    private WithdrawRuleActivity target;

    @UiThread
    public WithdrawRuleActivity_ViewBinding(WithdrawRuleActivity withdrawRuleActivity, View view) {
        this.target = withdrawRuleActivity;
        // Each lookup throws IllegalStateException, with the quoted field name, if the id is
        // missing or the view has another type.
        withdrawRuleActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        withdrawRuleActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        withdrawRuleActivity.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        // spin_kit must be a SpinKitView, since initViews sets a sprite drawable on it.
        withdrawRuleActivity.spin_kit = Utils.findRequiredViewAsType(view, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRuleActivity withdrawRuleActivity = this.target;
        if (withdrawRuleActivity != null) {
            // Clearing target first makes any second unbind throw below.
            this.target = null;
            withdrawRuleActivity.iv_back = null;
            withdrawRuleActivity.tv_title = null;
            withdrawRuleActivity.webview = null;
            withdrawRuleActivity.spin_kit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
