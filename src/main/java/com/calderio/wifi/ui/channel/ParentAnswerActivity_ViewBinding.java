/*
 * Butter Knife style view binder for ParentAnswerActivity. The constructor looks up each view by
 * id inside source, checks it against the expected class and stores it in the matching activity
 * field. unbind clears those fields and the binder's own target. Calling it twice throws, and
 * after unbind the activity's view fields are null until a new binder is made.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.calderio.wifi.R;

public class ParentAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until the first unbind,
   * and that null state is what unbind checks.
   */
  private ParentAnswerActivity target;

  /**
   * Must run on the UI thread after the layout is inflated into source. Any id missing from the
   * layout, or a view of the wrong class, makes Utils fail with an error naming the quoted field.
   */
  @UiThread
  public ParentAnswerActivity_ViewBinding(ParentAnswerActivity target, View source) {
    // Stored so that unbind can later clear the same object's fields.
    this.target = target;

    target.ft_card_type_name = Utils.findRequiredViewAsType(source, R.id.ft_card_type_name, "field 'ft_card_type_name'", FontsTextView.class);
    target.ll_answer_content = Utils.findRequiredViewAsType(source, R.id.ll_answer_content, "field 'll_answer_content'", LinearLayout.class);
    target.ft_q_title = Utils.findRequiredViewAsType(source, R.id.ft_q_title, "field 'ft_q_title'", FontsTextView.class);
    // iv_q_type is bound as a TextView despite its prefix, so the view with this id in the layout
    // must be a TextView or a subclass of it.
    target.iv_q_type = Utils.findRequiredViewAsType(source, R.id.iv_q_type, "field 'iv_q_type'", TextView.class);
    // ll_a to ll_f, the matching option, answer text and image fields below form six parallel sets
    // lettered a to f. All of them are required, so the layout must contain every one of them even
    // if fewer are shown.
    target.ll_a = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    target.ll_b = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'll_b'", LinearLayout.class);
    target.ll_c = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'll_c'", LinearLayout.class);
    target.ll_d = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'll_d'", LinearLayout.class);
    target.ll_e = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'll_e'", LinearLayout.class);
    target.ll_f = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'll_f'", LinearLayout.class);
    target.tv_answer_a_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_a_option, "field 'tv_answer_a_option'", FontsTextView.class);
    target.tv_answer_b_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_b_option, "field 'tv_answer_b_option'", FontsTextView.class);
    target.tv_answer_c_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_c_option, "field 'tv_answer_c_option'", FontsTextView.class);
    target.tv_answer_d_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_d_option, "field 'tv_answer_d_option'", FontsTextView.class);
    target.tv_answer_e_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_e_option, "field 'tv_answer_e_option'", FontsTextView.class);
    target.tv_answer_f_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_f_option, "field 'tv_answer_f_option'", FontsTextView.class);
    target.tv_answer_a = Utils.findRequiredViewAsType(source, R.id.tv_answer_a, "field 'tv_answer_a'", TextView.class);
    target.tv_answer_b = Utils.findRequiredViewAsType(source, R.id.tv_answer_b, "field 'tv_answer_b'", TextView.class);
    target.tv_answer_c = Utils.findRequiredViewAsType(source, R.id.tv_answer_c, "field 'tv_answer_c'", TextView.class);
    target.tv_answer_d = Utils.findRequiredViewAsType(source, R.id.tv_answer_d, "field 'tv_answer_d'", TextView.class);
    target.tv_answer_e = Utils.findRequiredViewAsType(source, R.id.tv_answer_e, "field 'tv_answer_e'", TextView.class);
    target.tv_answer_f = Utils.findRequiredViewAsType(source, R.id.tv_answer_f, "field 'tv_answer_f'", TextView.class);
    target.iv_answer_a = Utils.findRequiredViewAsType(source, R.id.iv_answer_a, "field 'iv_answer_a'", ImageView.class);
    target.iv_answer_b = Utils.findRequiredViewAsType(source, R.id.iv_answer_b, "field 'iv_answer_b'", ImageView.class);
    target.iv_answer_c = Utils.findRequiredViewAsType(source, R.id.iv_answer_c, "field 'iv_answer_c'", ImageView.class);
    target.iv_answer_d = Utils.findRequiredViewAsType(source, R.id.iv_answer_d, "field 'iv_answer_d'", ImageView.class);
    target.iv_answer_e = Utils.findRequiredViewAsType(source, R.id.iv_answer_e, "field 'iv_answer_e'", ImageView.class);
    target.iv_answer_f = Utils.findRequiredViewAsType(source, R.id.iv_answer_f, "field 'iv_answer_f'", ImageView.class);
    // borderLoading is named differently from its id, border_loading, and the quoted description
    // uses the field name.
    target.borderLoading = Utils.findRequiredViewAsType(source, R.id.border_loading, "field 'borderLoading'", BorderLoadingView.class);
    target.rl_channel = Utils.findRequiredViewAsType(source, R.id.rl_channel, "field 'rl_channel'", RelativeLayout.class);
    target.iv_back_qdb = Utils.findRequiredViewAsType(source, R.id.iv_back_qdb, "field 'iv_back_qdb'", ImageView.class);
    target.tv_redbag_count = Utils.findRequiredViewAsType(source, R.id.tv_redbag_count, "field 'tv_redbag_count'", TextView.class);
    target.ll_withdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'll_withdraw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentAnswerActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder holds no reference to the activity afterwards.
    this.target = null;

    // Each field is nulled in the same order it was bound, so code running on the activity after
    // unbind sees null views.
    target.ft_card_type_name = null;
    target.ll_answer_content = null;
    target.ft_q_title = null;
    target.iv_q_type = null;
    target.ll_a = null;
    target.ll_b = null;
    target.ll_c = null;
    target.ll_d = null;
    target.ll_e = null;
    target.ll_f = null;
    target.tv_answer_a_option = null;
    target.tv_answer_b_option = null;
    target.tv_answer_c_option = null;
    target.tv_answer_d_option = null;
    target.tv_answer_e_option = null;
    target.tv_answer_f_option = null;
    target.tv_answer_a = null;
    target.tv_answer_b = null;
    target.tv_answer_c = null;
    target.tv_answer_d = null;
    target.tv_answer_e = null;
    target.tv_answer_f = null;
    target.iv_answer_a = null;
    target.iv_answer_b = null;
    target.iv_answer_c = null;
    target.iv_answer_d = null;
    target.iv_answer_e = null;
    target.iv_answer_f = null;
    target.borderLoading = null;
    target.rl_channel = null;
    target.iv_back_qdb = null;
    target.tv_redbag_count = null;
    target.ll_withdraw = null;
  }
}
