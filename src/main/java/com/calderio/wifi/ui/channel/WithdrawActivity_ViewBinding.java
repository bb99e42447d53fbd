/*
 * Binds eight WithdrawActivity view fields from the inflated root by id and clears them again in
 * unbind. Each lookup checks both presence and type, so the layout must contain every id with a
 * compatible view class. After unbind the fields are null, so any later callback that touches
 * them, such as tv_withdraw in WithdrawResultCallback, runs against null fields.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.wifi.R;
import com.cytalia.uicommon.view.NumberRollingView;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity withdrawActivity, View view) {
        this.target = withdrawActivity;
        // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
        // message, when the id is missing or the view has the wrong type.
        withdrawActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        withdrawActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        withdrawActivity.tv_withdraw_record = Utils.findRequiredViewAsType(view, R.id.tv_withdraw_record, "field 'tv_withdraw_record'", TextView.class);
        withdrawActivity.tv_cur_redbag = Utils.findRequiredViewAsType(view, R.id.tv_cur_redbag, "field 'tv_cur_redbag'", NumberRollingView.class);
        withdrawActivity.ll_rule_detail = Utils.findRequiredViewAsType(view, R.id.ll_rule_detail, "field 'll_rule_detail'", LinearLayout.class);
        withdrawActivity.ll_reward_detail = Utils.findRequiredViewAsType(view, R.id.ll_reward_detail, "field 'll_reward_detail'", LinearLayout.class);
        // tv_withdraw is bound as a LinearLayout, so the view with that id must be a LinearLayout
        // or a subclass.
        withdrawActivity.tv_withdraw = Utils.findRequiredViewAsType(view, R.id.tv_withdraw, "field 'tv_withdraw'", LinearLayout.class);
        withdrawActivity.twowayView = Utils.findRequiredViewAsType(view, R.id.twoWayView, "field 'twowayView'", TwoWayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity withdrawActivity = this.target;
        if (withdrawActivity != null) {
            // Clearing target first means a second unbind call reaches the throw below instead of
            // nulling the fields again.
            this.target = null;
            withdrawActivity.iv_back = null;
            withdrawActivity.tv_title = null;
            withdrawActivity.tv_withdraw_record = null;
            withdrawActivity.tv_cur_redbag = null;
            withdrawActivity.ll_rule_detail = null;
            withdrawActivity.ll_reward_detail = null;
            withdrawActivity.tv_withdraw = null;
            withdrawActivity.twowayView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
