/*
 * Butter Knife style view binder for PhoneSpeedupAct. The constructor finds five required views in
 * source by id and stores them in the activity's fields. unbind nulls them and the binder's
 * target, and a second unbind throws.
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

import org.lucasr.twowayview.widget.TwoWayView;

public class PhoneSpeedupAct_ViewBinding implements Unbinder {
  private PhoneSpeedupAct target;

  /**
   * Must run on the UI thread. A missing id or wrong view class fails with an error naming the
   * quoted field.
   */
  @UiThread
  public PhoneSpeedupAct_ViewBinding(PhoneSpeedupAct target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_major_time = Utils.findRequiredViewAsType(source, R.id.tv_major_time, "field 'tv_major_time'", TextView.class);
    target.tv_cleanup_scaning = Utils.findRequiredViewAsType(source, R.id.tv_cleanup_scaning, "field 'tv_cleanup_scaning'", ImageView.class);
    // The layout id recyclerview fills the field twoWayView, so the view with that id must be a
    // TwoWayView.
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'twoWayView'", TwoWayView.class);
    target.tv_phone_speedup = Utils.findRequiredViewAsType(source, R.id.tv_phone_speedup, "field 'tv_phone_speedup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSpeedupAct target = this.target;
    // Guards against a repeated unbind, which throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_major_time = null;
    target.tv_cleanup_scaning = null;
    target.twoWayView = null;
    target.tv_phone_speedup = null;
  }
}
