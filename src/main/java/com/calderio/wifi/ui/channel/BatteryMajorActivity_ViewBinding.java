/*
 * Looks up five views of a BatteryMajorActivity in a source view by id and stores them in the
 * activity's fields, then clears them again on unbind. Each lookup checks the view's type and
 * fails at construction if a view is absent. Unbind is meant to run once after construction, since
 * it drops the stored target.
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

public class BatteryMajorActivity_ViewBinding implements Unbinder {
  private BatteryMajorActivity target;

  @UiThread
  public BatteryMajorActivity_ViewBinding(BatteryMajorActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_major_time = Utils.findRequiredViewAsType(source, R.id.tv_major_time, "field 'tv_major_time'", TextView.class);
    target.tv_cleanup_scaning = Utils.findRequiredViewAsType(source, R.id.tv_cleanup_scaning, "field 'tv_cleanup_scaning'", ImageView.class);
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
    target.tv_battery_major = Utils.findRequiredViewAsType(source, R.id.tv_battery_major, "field 'tv_battery_major'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryMajorActivity target = this.target;
    // A second unbind call ends here, because the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views after unbind.
    target.iv_back = null;
    target.tv_major_time = null;
    target.tv_cleanup_scaning = null;
    target.twoWayView = null;
    target.tv_battery_major = null;
  }
}
