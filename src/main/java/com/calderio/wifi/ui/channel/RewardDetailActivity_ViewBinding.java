/*
 * Butter Knife style view binder for RewardDetailActivity. The constructor finds four required
 * views in source by id and stores them in the activity's fields. unbind nulls them and the
 * binder's target, which is what the activity's null checks rely on.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.calderio.wifi.R;

import org.lucasr.twowayview.widget.TwoWayView;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  /**
   * Must run on the UI thread. A missing id or wrong view class fails with an error naming the
   * quoted field.
   */
  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The id recyclerview fills the field twoWayView, and border_loading fills borderLoading.
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'twoWayView'", TwoWayView.class);
    target.borderLoading = Utils.findRequiredViewAsType(source, R.id.border_loading, "field 'borderLoading'", BorderLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailActivity target = this.target;
    // Guards against a repeated unbind, which throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.twoWayView = null;
    target.borderLoading = null;
  }
}
