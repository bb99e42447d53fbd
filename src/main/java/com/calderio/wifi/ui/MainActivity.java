/*
 * Main screen that shows one fragment at a time in the content container, according to the
 * selected tab. initView takes the fragments and tab views from MainTabs, registers a selection
 * listener and then adds one tab per fragment. On each selection the listener swaps in the
 * matching fragment and restyles every tab's icon and label. MainTabs' icon arrays are indexed by
 * tab position, so they must have an entry for every tab.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends IBaseActivity {
    private Fragment[] fragments;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Purpose: 初始化tab栏
     */
    @Override
    protected void initView() {
        this.fragments = MainTabs.createFragments();

        // The direct lookup fills the field whether or not binding has already run.
        mTabLayout = findViewById(R.id.tab_layout);
        // Registered before any tab is added: TabLayout selects the first tab added to it, so this
        // listener fires for that tab and shows fragment 0 without a separate call.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
                // Loops over the tabs present at that moment; while the first tab is being added,
                // only tab 0 exists.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View view = mTabLayout.getTabAt(i).getCustomView();
                    ImageView iv = view.findViewById(R.id.tv_tab_icon);
                    TextView tv = view.findViewById(R.id.tv_tab_content);
                    if (i == tab.getPosition()) {
                        iv.setImageResource(MainTabs.tabIconsSelected[i]);
                        tv.setTextColor(getResources().getColor(android.R.color.black));
                    } else {
                        iv.setImageResource(MainTabs.tabIcons[i]);
                        tv.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < fragments.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(MainTabs.createTabView(this, i)));
        }
    }

    @Override
    public void onPostCreate() {
    }

    private void showFragment(int position) {
        Fragment fragment = null;
        // Only positions 0 to 3 map to a fragment; any other position leaves fragment null, and
        // the current fragment stays on screen.
        switch (position) {
            case 0:
                fragment = fragments[0];
                break;
            case 1:
                fragment = fragments[1];
                break;
            case 2:
                fragment = fragments[2];
                break;
            case 3:
                fragment = fragments[3];
                break;
            default:
                break;
        }
        if (fragment != null) {
            // replace removes whatever fragment is in the content container; commit schedules the
            // change rather than applying it at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }


}
