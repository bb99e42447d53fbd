/*
 * Supplies the data and views for a two-tab bottom navigation. Icons, selected icons, titles and
 * the fragments from createFragments are all indexed by tab position, so they must stay in the
 * same order and have the same length.
 */
package com.calderio.wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.fragment.FreeWifiFrament;
import com.calderio.wifi.ui.fragment.MyFragment;

public class MainTabs {

    public static final int[] tabIcons = {
            R.drawable.icon_main_tab_1,
            R.drawable.icon_main_tab_2
    };

    public static final int[] tabIconsSelected = {
            R.drawable.icon_main_tab_selected_1,
            R.drawable.icon_main_tab_selected_2
    };

    public static final String[] tabTitles = {
            "免费上网",
            "我的"
    };

    /**
     * 创建Fragment
     */
    public static Fragment[] createFragments() {
        Fragment[] fragments = {
                FreeWifiFrament.newInstance(),
                MyFragment.newInstance()
        };
        return fragments;
    }

    /**
     * Inflates with a null parent, so layout_ attributes on the XML root are not applied. Only the
     * unselected icon is set here. A position outside 0..1 throws ArrayIndexOutOfBoundsException.
     */
    public static View createTabView(Context context, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bottom_navi_item, null);
        ImageView tabIconIv = itemView.findViewById(R.id.tv_tab_icon);
        tabIconIv.setImageResource(MainTabs.tabIcons[position]);
        TextView tabContentTv = itemView.findViewById(R.id.tv_tab_content);
        tabContentTv.setText(MainTabs.tabTitles[position]);
        return itemView;
    }

}
