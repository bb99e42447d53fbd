/* Small working replacement for the RecyclerView-based TwoWayView library (not served by any registry). */
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.wifi.R;

/**
 * A RecyclerView laid out by {@link StaggeredGridLayoutManager}: android:orientation sets the
 * direction and app:twowayview_numColumns the number of columns (1 if absent).
 */
public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoWayView);
        int orientation = a.getInt(R.styleable.TwoWayView_android_orientation, LinearLayout.VERTICAL);
        int columns = a.getInt(R.styleable.TwoWayView_twowayview_numColumns, 1);
        a.recycle();
        // Always this grid; TwoWayView picks its manager from app:twowayview_layoutManager
        // instead.
        setLayoutManager(new StaggeredGridLayoutManager(context, columns, orientation));
    }
}
