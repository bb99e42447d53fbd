/*
 * Builds the news screen: a ViewPager with one NewsContentFragment page per entry in titles, and a
 * horizontally scrolling tab strip above it. Each page gets the channel ID at the same index of
 * channelIds, so titles and channelIds are parallel arrays of 19 entries. Index i of the tabs, the
 * pages and the ID table all refer to one channel. A tab tap and a page change both record the new
 * position and current page and assign that page its channel ID again. The tab strip gets its
 * count, title views and indicator from an anonymous adapter built in setupMagicIndicator.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.debug.app.log.Logger;

import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.view.indicator.titles.ScaleTransitionPagerTitleView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.fragment.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NewsFragment extends BaseFragment {
    View rootView;

    ViewPager viewPager;

    /**
     * Null unless the host is a MainAct; it serves as the tab navigator's Context.
     */
    private MainAct mainActivity;

    /**
     * Pages in tab order, rebuilt by setupViewPager each time the view is created.
     */
    private List<Fragment> fragments;

    /**
     * Null until the first tab tap or page change.
     */
    private NewsContentFragment currentContentFragment;

    private final String[] titles = {"推荐", "娱乐", "视频", "热讯", "健康", "军事", "母婴", "生活", "游戏", "汽车", "财经", "科技", "热点", "搞笑", "体育", "时尚", "动漫", "文化", "房产"};
    /**
     * Fixed-size list backed by titles; its size sets both the page count and the tab count.
     */
    private List<String> titleList = Arrays.asList(titles);

    /**
     * Entry i is the channel of tab i: the first tab gets 1022 and the third gets 1057.
     */
    public final int[] channelIds = {1022, 1001, 1057, 1081, 1043, 1012, 1042, 1035, 1040, 1007, 1006, 1013, 1021, 1025, 1002, 1009, 1055, 1036, 1008};

    /**
     * Starts at 0 to match setCurrentItem(0) in setupViewPager.
     */
    public int currentPosition = 0;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof MainAct) {
            mainActivity = (MainAct) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_layout, container, false);
        setupViewPager(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViewPager(View rootView) {
        // The pages are made anew with each view, in this fragment's own manager, which goes with
        // the view.
        fragments = new ArrayList<>();

        // channelIds must have at least as many entries as titleList, or channelIds[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titleList.size(); i++) {
            NewsContentFragment page = NewsContentFragment.newInstance();
            page.channelId = channelIds[i];
            fragments.add(page);
        }

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        setupMagicIndicator(rootView);
        // The page listener is registered after this call; each page has had its channelId since it
        // was made.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The checks keep the lookup in range; the cast holds because setupViewPager adds
                // only NewsContentFragment pages.
                if (fragments != null && fragments.size() > currentPosition && fragments.get(currentPosition) != null) {
                    currentContentFragment = (NewsContentFragment) fragments.get(currentPosition);
                    // Assigns the same ID the page got when it was built; selecting position 2
                    // gives 1057.
                    currentContentFragment.channelId = channelIds[currentPosition];
                    Logger.log("cpuad:", "curNewsContentFragment.mChannelId: " + currentContentFragment.channelId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupMagicIndicator(View rootView) {
        // 顶部横向滚动 Tab
        MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
        // mainActivity is the navigator's Context and is null when the host is not a MainAct.
        CommonNavigator commonNavigator = new CommonNavigator(mainActivity);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new a_2() {
            @Override
            public int a() {
                // The tab count is the number of titles, or 0 when titleList is null.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public d_2 a(Context context, final int index) {
                // Each tab shows the title at its index at size 18, in one color when idle and
                // another when selected.
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(titleList.get(index));
                scaleTransitionPagerTitleView.setTextSize(18);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#371111"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#8471FE"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap records the position and channel before moving the pager, so
                        // they are set even when the tapped tab is already current and ViewPager
                        // reports no page change.
                        currentPosition = index;
                        if (fragments != null && fragments.size() > currentPosition && fragments.get(currentPosition) != null) {
                            currentContentFragment = (NewsContentFragment) fragments.get(currentPosition);
                            currentContentFragment.channelId = channelIds[currentPosition];
                            Logger.log("cpuad:", "curNewsContentFragment.mChannelId: " + currentContentFragment.channelId);
                        }
                        viewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public c_2 a(Context context) {
                // The line indicator starts its moves with an accelerating curve and ends them
                // with a decelerating one (factor 1.6), in the selected-title color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(net.lucode.hackware.magicindicator.e.b_2.a(context, 2.0));
                indicator.setColors(Color.parseColor("#8471FE"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.c_2.a(magicIndicator, viewPager);
    }
}
