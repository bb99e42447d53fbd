/*
 * Binds the views of WifiSpeedupActivity's layout into the activity's fields by resource id, and
 * later clears them. The constructor looks up every view under source with
 * Utils.findRequiredViewAsType. That call throws, naming the field, when an id is missing or the
 * view has another type, so the layout must contain every listed id. unbind releases the
 * references and may run only once per binding, because it nulls its own target first.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalia.uicommon.view.ArcHeaderView;
import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class WifiSpeedupActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; that null is how a second unbind is
   * detected.
   */
  private WifiSpeedupActivity target;

  /**
   * Must run on the UI thread after the activity's layout is in place. Each assignment is
   * independent, so adding a view means one lookup here and one matching null in unbind.
   */
  @UiThread
  public WifiSpeedupActivity_ViewBinding(WifiSpeedupActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when the lookup fails.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.header_view = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'header_view'", ArcHeaderView.class);
    target.lt_wifi_speedup = Utils.findRequiredViewAsType(source, R.id.lt_wifi_speedup, "field 'lt_wifi_speedup'", LottieAnimationView.class);
    target.tv_speeduping = Utils.findRequiredViewAsType(source, R.id.tv_speeduping, "field 'tv_speeduping'", TextView.class);
    target.rl_speedup_finish_signal = Utils.findRequiredViewAsType(source, R.id.rl_speedup_finish_signal, "field 'rl_speedup_finish_signal'", RelativeLayout.class);
    target.tv_speedup_result = Utils.findRequiredViewAsType(source, R.id.tv_speedup_result, "field 'tv_speedup_result'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // ll_itme1 to ll_itme4 are spelled exactly as the layout ids and the activity fields. Renaming
    // one means changing all three together.
    target.ll_itme1 = Utils.findRequiredViewAsType(source, R.id.ll_itme1, "field 'll_itme1'", LinearLayout.class);
    target.ll_itme2 = Utils.findRequiredViewAsType(source, R.id.ll_itme2, "field 'll_itme2'", LinearLayout.class);
    target.ll_itme3 = Utils.findRequiredViewAsType(source, R.id.ll_itme3, "field 'll_itme3'", LinearLayout.class);
    target.ll_itme4 = Utils.findRequiredViewAsType(source, R.id.ll_itme4, "field 'll_itme4'", LinearLayout.class);
    target.iv_wifi_scan1 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan1, "field 'iv_wifi_scan1'", ImageView.class);
    target.iv_wifi_scan2 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan2, "field 'iv_wifi_scan2'", ImageView.class);
    target.iv_wifi_scan3 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan3, "field 'iv_wifi_scan3'", ImageView.class);
    target.iv_wifi_scan4 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan4, "field 'iv_wifi_scan4'", ImageView.class);
    target.spin_kit1 = Utils.findRequiredViewAsType(source, R.id.spin_kit1, "field 'spin_kit1'", SpinKitView.class);
    target.spin_kit2 = Utils.findRequiredViewAsType(source, R.id.spin_kit2, "field 'spin_kit2'", SpinKitView.class);
    target.spin_kit3 = Utils.findRequiredViewAsType(source, R.id.spin_kit3, "field 'spin_kit3'", SpinKitView.class);
    target.spin_kit4 = Utils.findRequiredViewAsType(source, R.id.spin_kit4, "field 'spin_kit4'", SpinKitView.class);
    target.lt_wifi_dash1 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash1, "field 'lt_wifi_dash1'", LottieAnimationView.class);
    target.lt_wifi_dash2 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash2, "field 'lt_wifi_dash2'", LottieAnimationView.class);
    target.lt_wifi_dash3 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash3, "field 'lt_wifi_dash3'", LottieAnimationView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  /**
   * Copies target into a local before clearing the field, so the activity's fields can still be
   * nulled after this binding has let go of it. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiSpeedupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind throw instead of touching a released
    // activity.
    this.target = null;

    // This list must mirror the constructor's assignments. A field left out here would keep its
    // view referenced by the activity after unbind.
    target.iv_back = null;
    target.tv_title = null;
    target.header_view = null;
    target.lt_wifi_speedup = null;
    target.tv_speeduping = null;
    target.rl_speedup_finish_signal = null;
    target.tv_speedup_result = null;
    target.ll_item = null;
    target.ll_itme1 = null;
    target.ll_itme2 = null;
    target.ll_itme3 = null;
    target.ll_itme4 = null;
    target.iv_wifi_scan1 = null;
    target.iv_wifi_scan2 = null;
    target.iv_wifi_scan3 = null;
    target.iv_wifi_scan4 = null;
    target.spin_kit1 = null;
    target.spin_kit2 = null;
    target.spin_kit3 = null;
    target.spin_kit4 = null;
    target.lt_wifi_dash1 = null;
    target.lt_wifi_dash2 = null;
    target.lt_wifi_dash3 = null;
    target.ad_container = null;
  }
}
