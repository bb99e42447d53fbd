/*
 * Binds views from JunkCleanupAct's layout into that activity's fields and clears them again. The
 * constructor looks up each id under source and assigns the view to the matching field of target,
 * keeping target for later. unbind() then nulls the same fields and drops target. A binding can be
 * cleared only once: a second unbind() throws. Create it after the layout is inflated, and call
 * unbind() when the activity's views go away so the fields hold no stale views.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view through one call.
 */
public class JunkCleanupAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses a null value here to detect a
     * repeat call.
     */
    private JunkCleanupAct target;

    /**
     * Must run on the UI thread, and source must be the inflated root that holds every id below.
     * Each lookup is required: ButterKnife's findRequiredViewAsType throws if an id is absent or
     * the view is not of the given class, and the description string names the field in the error.
     * So one missing view fails the whole binding.
     */
    @UiThread
    public JunkCleanupAct_ViewBinding(JunkCleanupAct target, View source) {
        // Stored first so that unbind() can reach the same activity later.
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_major_size = Utils.findRequiredViewAsType(source, R.id.tv_major_size, "field 'tv_major_size'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        // tv_cleanup_scaning is looked up as an ImageView despite its prefix, so the field in
        // JunkCleanupAct must be typed to accept an ImageView, or the cast fails here.
        target.tv_cleanup_scaning = Utils.findRequiredViewAsType(source, R.id.tv_cleanup_scaning, "field 'tv_cleanup_scaning'", ImageView.class);
        target.tv_selected_file_size = Utils.findRequiredViewAsType(source, R.id.tv_selected_file_size, "field 'tv_selected_file_size'", TextView.class);
        target.tv_onekey_cleanup = Utils.findRequiredViewAsType(source, R.id.tv_onekey_cleanup, "field 'tv_onekey_cleanup'", TextView.class);
        target.ll_scaning = Utils.findRequiredViewAsType(source, R.id.ll_scaning, "field 'll_scaning'", LinearLayout.class);

        // Three scan rows follow, numbered 1 to 3 in the order sys cache, nouseapp and download.
        // Each row pairs a size TextView, a finish ImageView and a SpinKitView spinner.
        target.tv_scaning_sys_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_scaning_sys_cache_size, "field 'tv_scaning_sys_cache_size'", TextView.class);
        target.iv_sys_cache_scan_finish = Utils.findRequiredViewAsType(source, R.id.iv_sys_cache_scan_finish, "field 'iv_sys_cache_scan_finish'", ImageView.class);
        target.spin_kit1 = Utils.findRequiredViewAsType(source, R.id.spin_kit1, "field 'spin_kit1'", SpinKitView.class);
        target.tv_scaning_nouseapp_size = Utils.findRequiredViewAsType(source, R.id.tv_scaning_nouseapp_size, "field 'tv_scaning_nouseapp_size'", TextView.class);
        target.iv_nouseapp_scan_finish = Utils.findRequiredViewAsType(source, R.id.iv_nouseapp_scan_finish, "field 'iv_nouseapp_scan_finish'", ImageView.class);
        target.spin_kit2 = Utils.findRequiredViewAsType(source, R.id.spin_kit2, "field 'spin_kit2'", SpinKitView.class);
        target.tv_scaning_download_size = Utils.findRequiredViewAsType(source, R.id.tv_scaning_download_size, "field 'tv_scaning_download_size'", TextView.class);
        target.iv_download_scan_finish = Utils.findRequiredViewAsType(source, R.id.iv_download_scan_finish, "field 'iv_download_scan_finish'", ImageView.class);
        target.spin_kit3 = Utils.findRequiredViewAsType(source, R.id.spin_kit3, "field 'spin_kit3'", SpinKitView.class);
        target.ll_scan_finish = Utils.findRequiredViewAsType(source, R.id.ll_scan_finish, "field 'll_scan_finish'", LinearLayout.class);

        // Result section headers: sys cache and download each bind a row, toggle arrow, size and
        // checkbox, while nouseapp binds only its row and arrow.
        target.ll_sys_cache = Utils.findRequiredViewAsType(source, R.id.ll_sys_cache, "field 'll_sys_cache'", LinearLayout.class);
        target.iv_sys_cache_toggle_arrow = Utils.findRequiredViewAsType(source, R.id.iv_sys_cache_toggle_arrow, "field 'iv_sys_cache_toggle_arrow'", ImageView.class);
        target.tv_sys_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_sys_cache_size, "field 'tv_sys_cache_size'", TextView.class);
        target.cb_sys_cache = Utils.findRequiredViewAsType(source, R.id.cb_sys_cache, "field 'cb_sys_cache'", CheckBox.class);

        // The sys cache group binds one container, ll_sys_cache_item, and three size and checkbox
        // pairs: sys cache, log file and curapp.
        target.ll_sys_cache_item = Utils.findRequiredViewAsType(source, R.id.ll_sys_cache_item, "field 'll_sys_cache_item'", LinearLayout.class);
        target.tv_sys_cache_size_item = Utils.findRequiredViewAsType(source, R.id.tv_sys_cache_size_item, "field 'tv_sys_cache_size_item'", TextView.class);
        target.cb_sys_cache_item = Utils.findRequiredViewAsType(source, R.id.cb_sys_cache_item, "field 'cb_sys_cache_item'", CheckBox.class);

        target.tv_log_file_size_item = Utils.findRequiredViewAsType(source, R.id.tv_log_file_size_item, "field 'tv_log_file_size_item'", TextView.class);
        target.cb_log_file_item = Utils.findRequiredViewAsType(source, R.id.cb_log_file_item, "field 'cb_log_file_item'", CheckBox.class);

        target.tv_curapp_size_item = Utils.findRequiredViewAsType(source, R.id.tv_curapp_size_item, "field 'tv_curapp_size_item'", TextView.class);
        target.cb_curapp_item = Utils.findRequiredViewAsType(source, R.id.cb_curapp_item, "field 'cb_curapp_item'", CheckBox.class);


        target.ll_nouse_app = Utils.findRequiredViewAsType(source, R.id.ll_nouse_app, "field 'll_nouse_app'", LinearLayout.class);
        target.iv_nouse_app_toggle_arrow = Utils.findRequiredViewAsType(source, R.id.iv_nouse_app_toggle_arrow, "field 'iv_nouse_app_toggle_arrow'", ImageView.class);

        target.ll_download_file = Utils.findRequiredViewAsType(source, R.id.ll_download_file, "field 'll_download_file'", LinearLayout.class);
        target.iv_download_toggle_arrow = Utils.findRequiredViewAsType(source, R.id.iv_download_toggle_arrow, "field 'iv_download_toggle_arrow'", ImageView.class);
        target.tv_download_size = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tv_download_size'", TextView.class);
        target.cb_download = Utils.findRequiredViewAsType(source, R.id.cb_download, "field 'cb_download'", CheckBox.class);

        // For the download items only the container is bound. No view inside it is bound here.
        target.ll_download_item = Utils.findRequiredViewAsType(source, R.id.ll_download_item, "field 'll_download_item'", LinearLayout.class);
    }

    /**
     * Nulls every field the constructor set, in the same grouping, so the activity holds no view
     * references after teardown. Call it at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        JunkCleanupAct target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets. The local copy keeps the activity reachable for the
        // lines below.
        this.target = null;

        // This list must mirror the constructor. A field bound there but not cleared here keeps
        // its view referenced after unbind().
        target.iv_back = null;
        target.tv_major_size = null;
        target.tv_unit = null;
        target.tv_cleanup_scaning = null;
        target.tv_selected_file_size = null;
        target.tv_onekey_cleanup = null;
        target.ll_scaning = null;

        target.tv_scaning_sys_cache_size = null;
        target.iv_sys_cache_scan_finish = null;
        target.spin_kit1 = null;
        target.tv_scaning_nouseapp_size = null;
        target.iv_nouseapp_scan_finish = null;
        target.spin_kit2 = null;
        target.tv_scaning_download_size = null;
        target.iv_download_scan_finish = null;
        target.spin_kit3 = null;
        target.ll_scan_finish = null;

        target.ll_sys_cache = null;
        target.iv_sys_cache_toggle_arrow = null;
        target.tv_sys_cache_size = null;
        target.cb_sys_cache = null;

        target.ll_sys_cache_item = null;
        target.tv_sys_cache_size_item = null;
        target.cb_sys_cache_item = null;
        target.tv_log_file_size_item = null;
        target.cb_log_file_item = null;
        target.tv_curapp_size_item = null;
        target.cb_curapp_item = null;

        target.ll_nouse_app = null;
        target.iv_nouse_app_toggle_arrow = null;

        target.ll_download_file = null;
        target.iv_download_toggle_arrow = null;
        target.tv_download_size = null;
        target.cb_download = null;

        target.ll_download_item = null;
    }
}
