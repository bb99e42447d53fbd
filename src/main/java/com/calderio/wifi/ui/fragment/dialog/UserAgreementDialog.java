/*
 * Shows a non-cancelable agreement prompt whose text ends in two clickable links. initView copies
 * the layout's agreement text into a SpannableStringBuilder and marks the characters from 9 to 5
 * before the end as one link and the last 4 characters as another. It enables LinkMovementMethod
 * so taps reach the spans. The first link calls linkListener.onNegative and the second calls
 * onPositive, while the agree and disagree buttons call agreementListener.onConfirm and onCancel;
 * none of these dismiss the dialog, and each call is skipped when its listener is null.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.calderio.wifi.R;

public class UserAgreementDialog extends BaseDialogFragment {

    private TextView agreeButton, disagreeButton, agreementText;

    private ConfirmCallback agreementListener;
    private ChoiceCallback linkListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    protected void initView(View view) {
        agreeButton = view.findViewById(R.id.btnAgree);
        disagreeButton = view.findViewById(R.id.btnDisagree);
        agreementText = view.findViewById(R.id.textAgreement);
        // Offsets count from the end of the layout text, so it needs at least 9 characters; for a
        // 30-character text the first link covers indices 21 to 24 and the second 26 to 29,
        // leaving index 25 plain.
        SpannableStringBuilder spanStr = new SpannableStringBuilder(agreementText.getText());
        // 点击文字1
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (linkListener != null) {
                    linkListener.onNegative();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links draw in the red_bg color with an underline, applied after the default
                // link styling from super.
                ds.setColor(getResources().getColor(R.color.red_bg)); // 设置文字颜色
                ds.setUnderlineText(true); // 显示下划线
            }
        }, spanStr.length() - 9, spanStr.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 点击文字2
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (linkListener != null) {
                    linkListener.onPositive();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.red_bg)); // 设置文字颜色
                ds.setUnderlineText(true); // 显示下划线
            }
        }, spanStr.length() - 4, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(spanStr);
        // Without LinkMovementMethod the ClickableSpans would render but not react to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementListener != null) {
                    agreementListener.onConfirm();
                }
            }
        });

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementListener != null) {
                    agreementListener.onCancel();
                }
            }
        });
    }

    /**
     * Listeners can be set before or after the view is built, since the click handlers read these
     * fields only at click time.
     */
    public void setAgreementListener(ConfirmCallback listener){
        this.agreementListener = listener;
    }

    public void setLinkListener(ChoiceCallback listener){
        this.linkListener = listener;
    }
}
