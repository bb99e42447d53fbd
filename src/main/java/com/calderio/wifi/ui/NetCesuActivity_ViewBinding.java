/*
 * Binds the ad_container field of NetCesuActivity for ButterKnife. The constructor looks up the
 * view by id in the given root and fails if the view is missing or is not a FrameLayout. unbind
 * clears the field.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.wifi.R;

public class NetCesuActivity_ViewBinding implements Unbinder {
  private NetCesuActivity target;

  @UiThread
  public NetCesuActivity_ViewBinding(NetCesuActivity target, View source) {
    this.target = target;

    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetCesuActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_container = null;
  }
}
