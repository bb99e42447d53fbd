/*
 * A text view whose setContent parses the content as a whole number and animates the shown value
 * from 0 up to that number over 800 ms. Content that is null or does not parse is set as plain
 * text, with no animation.
 */
package com.cytalia.uicommon.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number by counting up to it; text that is not a whole number is shown as it is.
 */
public class NumberRollingView extends AppCompatTextView {
    private static final long DURATION_MS = 800;

    public NumberRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(final String content) {
        final long target;
        try {
            target = Long.parseLong(content.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(content);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction scales the target and the result is truncated. For a target of 1000
                // at fraction 0.5 the view reads 500. A negative target counts down from 0 in the
                // same way.
                setText(String.valueOf((long) (target * animation.getAnimatedFraction())));
            }
        });
        // Starts the display at 0 so the old text does not show before the first animation frame.
        setText("0");
        animator.start();
    }
}
