/*
 * Connects an AnquanMonitorAct to its inflated layout under the ButterKnife Unbinder contract. The
 * constructor finds every view the screen drives and writes each one into the activity's
 * package-visible fields. These views include the six item rows with their scan icons and
 * spinners, the speed-up and dash animations, and the ad container. unbind later reverses this by
 * setting the same fields back to null, so the two must be called in that order, once each.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class AnquanMonitorAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; a null here is how unbind detects that it
   * has already run.
   */
  private AnquanMonitorAct target;

  @UiThread
  public AnquanMonitorAct_ViewBinding(AnquanMonitorAct target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when this view is missing or has the wrong
    // class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lt_wifi_speedup = Utils.findRequiredViewAsType(source, R.id.lt_wifi_speedup, "field 'lt_wifi_speedup'", LottieAnimationView.class);
    target.tv_check_finish = Utils.findRequiredViewAsType(source, R.id.tv_check_finish, "field 'tv_check_finish'", TextView.class);
    target.tv_check_finish_ = Utils.findRequiredViewAsType(source, R.id.tv_check_finish_, "field 'tv_check_finish_'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.ll_itme1 = Utils.findRequiredViewAsType(source, R.id.ll_itme1, "field 'll_itme1'", LinearLayout.class);
    target.ll_itme2 = Utils.findRequiredViewAsType(source, R.id.ll_itme2, "field 'll_itme2'", LinearLayout.class);
    target.ll_itme3 = Utils.findRequiredViewAsType(source, R.id.ll_itme3, "field 'll_itme3'", LinearLayout.class);
    target.ll_itme4 = Utils.findRequiredViewAsType(source, R.id.ll_itme4, "field 'll_itme4'", LinearLayout.class);
    target.ll_itme5 = Utils.findRequiredViewAsType(source, R.id.ll_itme5, "field 'll_itme5'", LinearLayout.class);
    target.ll_itme6 = Utils.findRequiredViewAsType(source, R.id.ll_itme6, "field 'll_itme6'", LinearLayout.class);
    target.iv_wifi_scan1 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan1, "field 'iv_wifi_scan1'", ImageView.class);
    target.iv_wifi_scan2 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan2, "field 'iv_wifi_scan2'", ImageView.class);
    target.iv_wifi_scan3 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan3, "field 'iv_wifi_scan3'", ImageView.class);
    target.iv_wifi_scan4 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan4, "field 'iv_wifi_scan4'", ImageView.class);
    target.iv_wifi_scan5 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan5, "field 'iv_wifi_scan5'", ImageView.class);
    target.iv_wifi_scan6 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan6, "field 'iv_wifi_scan6'", ImageView.class);
    target.spin_kit1 = Utils.findRequiredViewAsType(source, R.id.spin_kit1, "field 'spin_kit1'", SpinKitView.class);
    target.spin_kit2 = Utils.findRequiredViewAsType(source, R.id.spin_kit2, "field 'spin_kit2'", SpinKitView.class);
    target.spin_kit3 = Utils.findRequiredViewAsType(source, R.id.spin_kit3, "field 'spin_kit3'", SpinKitView.class);
    target.spin_kit4 = Utils.findRequiredViewAsType(source, R.id.spin_kit4, "field 'spin_kit4'", SpinKitView.class);
    target.spin_kit5 = Utils.findRequiredViewAsType(source, R.id.spin_kit5, "field 'spin_kit5'", SpinKitView.class);
    target.spin_kit6 = Utils.findRequiredViewAsType(source, R.id.spin_kit6, "field 'spin_kit6'", SpinKitView.class);
    target.lt_wifi_dash1 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash1, "field 'lt_wifi_dash1'", LottieAnimationView.class);
    target.lt_wifi_dash2 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash2, "field 'lt_wifi_dash2'", LottieAnimationView.class);
    target.lt_wifi_dash3 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash3, "field 'lt_wifi_dash3'", LottieAnimationView.class);
    target.lt_wifi_dash4 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash4, "field 'lt_wifi_dash4'", LottieAnimationView.class);
    target.lt_wifi_dash5 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash5, "field 'lt_wifi_dash5'", LottieAnimationView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnquanMonitorAct target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself drops the activity; the field writes below
    // go through the local copy.
    this.target = null;

    // Every field bound in the constructor is nulled here. A view added to one list must also be
    // added to the other, or the activity keeps a reference to it after unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.lt_wifi_speedup = null;
    target.tv_check_finish = null;
    target.tv_check_finish_ = null;
    target.ll_item = null;
    target.ll_itme1 = null;
    target.ll_itme2 = null;
    target.ll_itme3 = null;
    target.ll_itme4 = null;
    target.ll_itme5 = null;
    target.ll_itme6 = null;
    target.iv_wifi_scan1 = null;
    target.iv_wifi_scan2 = null;
    target.iv_wifi_scan3 = null;
    target.iv_wifi_scan4 = null;
    target.iv_wifi_scan5 = null;
    target.iv_wifi_scan6 = null;
    target.spin_kit1 = null;
    target.spin_kit2 = null;
    target.spin_kit3 = null;
    target.spin_kit4 = null;
    target.spin_kit5 = null;
    target.spin_kit6 = null;
    target.lt_wifi_dash1 = null;
    target.lt_wifi_dash2 = null;
    target.lt_wifi_dash3 = null;
    target.lt_wifi_dash4 = null;
    target.lt_wifi_dash5 = null;
    target.ad_container = null;
  }
}
