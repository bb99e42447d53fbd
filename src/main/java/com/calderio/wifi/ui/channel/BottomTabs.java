/*
 * Holds the bottom tab setup as parallel tables indexed by tab position 0 to 3 (titles, icon
 * drawables, Lottie asset paths), plus a factory for the matching fragments in the same order.
 * createTabView fills one inflated tab item from the entry at its position, so every table and the
 * fragment array must keep the same length and order.
 */
package com.calderio.wifi.ui.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.channel.fragment.EarnMoneyFragment;
import com.calderio.wifi.ui.channel.fragment.FreeWifiAdFragment;
import com.calderio.wifi.ui.channel.fragment.MySignFragment;
import com.calderio.wifi.ui.channel.fragment.NewsFragment;

/**
 * 底部 Tab 配置：标题、图标、Lottie 素材与 Fragment。
 */
public class BottomTabs {

    /**
     * Index i here, in TAB_ICONS, in TAB_LOTTIE_PATHS and in createTabFragments all describe the
     * same tab, so reordering one table alone mismatches labels and pages.
     */
    public static final String[] TAB_TITLES = new String[]{
            "免费上网",
            "赚钱",
            "看看",
            "我的"
    };

    /**
     * Tab 图标资源。
     */
    public static final int[] TAB_ICONS = new int[]{
            R.drawable.tab_freewifi,
            R.drawable.tab_earnmoney,
            R.drawable.tab_news,
            R.drawable.tab_my
    };

    /**
     * 底部 Tab 的 Lottie 动画素材路径。
     */
    public static final String[] TAB_LOTTIE_PATHS = new String[]{
            "lottie/bottom_tab_freewifi.json",
            "lottie/bottom_tab_earnmoney.json",
            "lottie/bottom_tab_news.json",
            "lottie/bottom_tab_my.json"
    };

    /**
     * 创建 4 个 Tab 对应的 Fragment 实例。
     */
    public static Fragment[] createTabFragments() {
        // Each call builds new fragment instances through their newInstance factories.
        return new Fragment[]{
                FreeWifiAdFragment.newInstance(),
                EarnMoneyFragment.newInstance(),
                NewsFragment.newInstance(),
                MySignFragment.newInstance()
        };
    }

    /**
     * 创建 Tab 指示器视图：图标 + 文本标签。
     */
    public static View createTabView(Context context, int position) {
        // With a null parent, the item root's layout_ attributes are not applied here. Position
        // must be 0 to 3, or the array lookups below throw ArrayIndexOutOfBoundsException.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_tab, null);
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(TAB_ICONS[position]);
        ((TextView) view.findViewById(R.id.tab_title)).setText(TAB_TITLES[position]);
        return view;
    }

}
