/*
 * Builds a white list view and a focusable PopupWindow on the first show call, then reuses both
 * and only changes the size. Clicks pass through an inner listener that reads onItemClickListener
 * at click time, so it can be set or replaced whenever. onListViewCreatedListener is called only
 * once, so it has to be set before the first show.
 */
package com.cytalia.uicommon.popup.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.cytalia.uicommon.view.jazzylistview.JazzyListView;

/**
 * A drop-down list under an anchor view. The list is made when the popup is first shown; the
 * caller gives it its adapter in onListViewCreated, and hears of picks through onItemClick.
 */
public class ListPopup {
    private final Context context;
    private PopupWindow popupWindow;
    private JazzyListView listView;
    private OnItemClickListener onItemClickListener;
    private OnListViewCreatedListener onListViewCreatedListener;

    public ListPopup(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnListViewCreatedListener(OnListViewCreatedListener listener) {
        this.onListViewCreatedListener = listener;
    }

    public void show(View anchor, int xOff, int yOff, int width, int height) {
        // popupWindow stays null until the first show, so this branch runs once per ListPopup.
        if (popupWindow == null) {
            listView = new JazzyListView(context);
            listView.setBackgroundColor(Color.WHITE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            });
            // Called before the PopupWindow wraps the list, so the adapter is in place when the
            // list first appears.
            if (onListViewCreatedListener != null) {
                onListViewCreatedListener.onListViewCreated(listView);
            }
            // The last argument makes the popup focusable, so it takes key and touch input while
            // open.
            popupWindow = new PopupWindow(listView, width, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // With a background drawable set and outside touch on, a tap outside the popup
            // dismisses it.
            popupWindow.setOutsideTouchable(true);
        } else {
            // Later calls keep the same list and adapter; only the size passed now is applied.
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnListViewCreatedListener {
        void onListViewCreated(JazzyListView listView);
    }
}
