/*
 * A ListView that gives each child added during layout a 250 ms fade from transparent to opaque,
 * then hands the child on to the normal add.
 */
package com.cytalia.uicommon.view.jazzylistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

/**
 * A list whose rows fade in as they appear.
 */
public class JazzyListView extends ListView {

    public JazzyListView(Context context) {
        super(context);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(250);
        // The animation is set before the child is attached, so it runs from the first frame in
        // which the row is drawn.
        child.startAnimation(fade);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }
}
