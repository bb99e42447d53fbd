package com.cytalia.uicommon.view.material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The earn tab's scroll view; the tab listens to its scrolling to see when the bottom is reached.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Behaves as a plain NestedScrollView. Scroll listeners are set by whoever uses it.
     */
    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
