/* Small working replacement for the Android-SpinKit library (not served by any registry): animated loading spinners. */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A ProgressBar that spins a ring of dots until the caller sets another sprite. */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    /**
     * This always shows CIRCLE, unlike SpinKit, which takes the style from the view's attributes.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setIndeterminateDrawable(SpriteFactory.create(Style.CIRCLE));
    }
}
