/*
 * A pager tab title that switches between two looks through its d_2 callbacks. onSelected gives it
 * the selected colour at full scale, and onDeselected gives it the normal colour at 0.8 scale.
 * Both colours are held in fields that the setters fill.
 */
package com.cytalia.uicommon.view.indicator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

/**
 * A tab title that takes the selected colour and full size when its page is selected, and the
 * normal colour at a smaller scale otherwise.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements d_2 {
    private static final float DESELECTED_SCALE = 0.8f;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Side padding of ten density-independent pixels; on a screen with density 3 this is 30
        // px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The colour is applied at once so the title already shows it before any selection
        // callback arrives.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // The colour is only stored and appears at the next onSelected. Until it is set the field
        // is 0, which setTextColor treats as fully transparent.
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setScaleX(DESELECTED_SCALE);
        setScaleY(DESELECTED_SCALE);
    }
}
