/*
 * Binds PrivatePolicyAct's four view fields from a root view and clears them again. The
 * constructor looks up each view by id and type and writes it straight into the activity's
 * package-visible fields. unbind nulls those fields and forgets the target, so a second unbind
 * throws IllegalStateException.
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

public class PrivatePolicyAct_ViewBinding implements Unbinder {
  private PrivatePolicyAct target;

  @UiThread
  public PrivatePolicyAct_ViewBinding(PrivatePolicyAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has the wrong type, and the quoted
    // field name labels that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivatePolicyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.webview = null;
    target.spin_kit = null;
  }
}
