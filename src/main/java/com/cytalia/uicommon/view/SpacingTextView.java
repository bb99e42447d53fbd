/*
 * Widens the gaps between characters by putting a no-break space after each character but the last
 * and scaling those spaces horizontally with ScaleXSpan. The unspaced text is kept in its own
 * field and returned by getText, while the spaced, spanned copy is what reaches the base class;
 * setText and setSpacing both rebuild it.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import com.calderio.wifi.R;

public class SpacingTextView extends FontsTextView {

    private float spacing = 0;
    private CharSequence text = "";

    public SpacingTextView(Context context) {
        // Attributes are not read here, so spacing stays 0 and text stays empty.
        super(context);
    }

    public SpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpacingTextView);
        // getString gives null when the attribute is absent, and applySpacing then returns without
        // setting any text.
        text = a.getString(R.styleable.SpacingTextView_text);
        setSpacing(a.getFloat(R.styleable.SpacingTextView_textSpacing, 0));
        a.recycle();
    }

    public float getSpacing() {
        return this.spacing;
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpacing();
    }

    private void applySpacing() {
        if (this.text == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Odd indices are the inserted spaces: "abc" becomes a, space, b, space, c, with spans
            // on 1 and 3. The scale is (spacing + 1) / 10, so spacing 0 shrinks each space to a
            // tenth and spacing 9 keeps its normal width.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }

}
