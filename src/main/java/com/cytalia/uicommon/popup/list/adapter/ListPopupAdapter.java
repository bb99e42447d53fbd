/*
 * Gives one TextView per string in items, with the position as item id; a recycled row is reused
 * only when it is a TextView.
 */
package com.cytalia.uicommon.popup.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.uicommon.utils.DimensionUtils;

/**
 * One 40 dp row of text per option.
 */
public class ListPopupAdapter extends BaseAdapter {
    private final Context context;
    private final String[] items;

    public ListPopupAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null; its length is the row count, and an empty array shows an empty
        // list.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // At density 2.0, dp2px turns 40 dp into 40 * 2 + 0.5 = 80.5, cut to 80 px; the params are
        // set again on every call, reused rows included.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(context, 40)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Left padding only: 12 dp at density 2.0 gives 24 px.
        row.setPadding(DimensionUtils.dp2px(context, 12), 0, 0, 0);
        row.setTextColor(Color.DKGRAY);
        row.setText(items[position]);
        return row;
    }
}
