/*
 * Binds SplashAct's seek bar and progress layout by id and type, and clears both fields on unbind.
 * The ad container is not among them, so SplashAct looks it up itself in initView.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.SaundSeekBar;
import com.calderio.wifi.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target, View source) {
    this.target = target;

    target.mSaundSeekBar = Utils.findRequiredViewAsType(source, R.id.mSaundSeekBar, "field 'mSaundSeekBar'", SaundSeekBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaundSeekBar = null;
    target.rl_progress = null;
  }
}
