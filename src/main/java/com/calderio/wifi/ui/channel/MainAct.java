/*
 * Runs the main screen: a bottom TabLayout whose tabs swap fragments in one container, plus
 * launch-intent handling, activation reporting and Home-press tracking. initTabs builds the
 * fragments and tabs, and tab selection drives showFragment and the tab icons. currentFragment
 * records the fragment on screen so that the result and intent handlers can call into the earn or
 * free-wifi fragment. Delayed work is posted on mainHandler and checks isAlive, which onDestroy
 * clears. onResume registers the Home receiver and counts opens in preferences.
 */
package com.calderio.wifi.ui.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.debug.app.log.Logger;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalia.uicommon.prefs.PreferenceHelper;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.calderio.wifi.R;
import com.calderio.wifi.config.AdConfig;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.channel.fragment.EarnMoneyFragment;
import com.calderio.wifi.ui.channel.fragment.FreeWifiAdFragment;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ContextUtil;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

public class MainAct extends IBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_channel;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Filled by MainAct_ViewBinding, then reassigned in initTabs by a findViewById on the same id.
     */
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    // 首页的子Fragment
    private Fragment[] fragments;
    // 当前显示的Fragment
    private Fragment currentFragment;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where starting
     * activities and touching fragments is allowed. Runnables still queued after onDestroy are not
     * removed; each one checks isAlive instead.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true on selection and by initTabs, and false on unselection. TabLayout unselects the old
     * tab before it selects the new one, so a tab switch leaves this true.
     */
    public boolean isActive=true;
    /** Set by the earn tab while its view exists; its delayed steps check it. */
    public boolean earnTabAlive;
    /** Whether the config had ads on when this screen opened. */
    public boolean adEnabled = ConfigUtil.isAdEnabled();

    /**
     * Catches any exception, for example from unregistering a receiver that was never registered,
     * so onDestroy can finish. homeKeyReceiver keeps its value afterwards.
     */
    private void unregisterHomeReceiver(Context context){
        try {
            if (homeKeyReceiver != null) {
                context.unregisterReceiver(homeKeyReceiver);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Reports install status at most once per 60 000 ms. The timestamp is saved before the
     * request, and both callbacks are empty, so a failed report is not retried until the window
     * has passed.
     */
    private void reportActivation() {
        //上报用户的激活状态
            long last_time = (long) PrefsHelper.get(this, "service_report_active", 0l);
            // Example: a last time of 1 000 000 and a now of 1 030 000 give 30 000, which is not
            // over 60 000, so nothing is sent. A missing key reads 0, so the first call always
            // reports.
            if ((System.currentTimeMillis() - last_time) > 60 * 1000) {
                PrefsHelper.put(this, "service_report_active", System.currentTimeMillis());
                //新用户
                if (PrefsHelper.get(this, "sp_first_open_app", "1").equals("1")) {
                    AppApi.reportInstall(this, "1", new AppApi.ResultCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void success() {
                        }
                    });
                } else {
                    //老用户
                    AppApi.reportInstall(this, "2", new AppApi.ResultCallback() {
                        @Override
                        public void onFailure() {
                        }

                        @Override
                        public void success() {
                        }
                    });
                }

            }
        }

        /**
         * Stores now as the last open time and adds one to the stored count. The count defaults to
         * 0, so the first call stores 1. There is no same-day check here, so every call adds one.
         */
        private void recordDailyOpen(){
            PrefsHelper.put(this,"sp_openapp_lastday",System.currentTimeMillis());
            int day_count= (int) PrefsHelper.get(this,"sp_openapp_day_count",0);
            day_count++;
            PrefsHelper.put(this,"sp_openapp_day_count",day_count);
        }


    /**
     * Copies numbers from activity config "10020" into AdConfig, logs the home-page open to the
     * backend and to Umeng, and on the first launch schedules the speed-up screen.
     */
    @Override
    protected void initData() {
        CommonConfig.DataBean.ActivityBean activityBean= ConfigUtil.getActivityConfig("10020");
        // Detail entries 1 to 3 feed flagA, flagB and flagC, and entry 0 is not read. Each size
        // check guards its own index: a list of 3 sets flagA and flagB and leaves flagC at its
        // previous value.
        if (activityBean!=null&&activityBean.getDetail()!=null){
            if (activityBean.getDetail().size()>1){
                AdConfig.flagA=activityBean.getDetail().get(1).getNum();
            }

            if (activityBean.getDetail().size()>2){
                AdConfig.flagB=activityBean.getDetail().get(2).getNum();
            }

            if (activityBean.getDetail().size()>3){
                AdConfig.flagC=activityBean.getDetail().get(3).getNum();
            }
        }

        //回传后台
        AppApi.addCallbackEvent(this, "home_page", "1", "");

        // Analytics failures are caught so they cannot abort initData.
        try {
            MobclickAgent.onEvent(this, "app_start_main_open");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default true makes the first launch read true. Writing false before posting means
        // this runs once, even if the activity is destroyed within the 1 500 ms delay.
        boolean isnewuser_firstopenapp=(boolean) PrefsHelper.get(this,"newuser_first_speedup",true);
        if (isnewuser_firstopenapp){
            PrefsHelper.put(this,"newuser_first_speedup",false);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Needed because the handler still runs the runnable after onDestroy.
                    if (isAlive)
                        startActivity(new Intent(MainAct.this,NetSpeedupActivity.class));
                }
            },1500);
        }
    }

    @Override
    protected void initTabs() {
        // currentFragment starts as fragment 0, so the result and intent handlers have a target
        // before any tab event.
        fragments = BottomTabs.createTabFragments();
        if (fragments != null && fragments.length > 0) {
            currentFragment = fragments[0];
        }

        // Overwrites the bound field with a fresh lookup of the same id.
        mTabLayout = findViewById(R.id.tabLayout);
        // The listener is attached before any tab is added. TabLayout's automatic selection of the
        // first added tab therefore passes through onTabSelected and shows fragment 0.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.log("MainAct:onTabSelected");
                isActive=true;
                showFragment(tab.getPosition());

                // Refreshes every tab, not just the two that changed. The selected tab shows its
                // Lottie animation and a black title; the others show static TAB_ICONS images and
                // grey titles. Each tab needs a custom view with tab_icon, tab_title and
                // tab_icon_lottie, and both arrays need one entry per tab.
                for(int i=0;i<mTabLayout.getTabCount();i++) {
                    View sview = mTabLayout.getTabAt(i).getCustomView();
                    ImageView icon=sview.findViewById(R.id.tab_icon);
                    TextView title=sview.findViewById(R.id.tab_title);
                    LottieAnimationView lottieView=sview.findViewById(R.id.tab_icon_lottie);
                    if(i==tab.getPosition()) {
                        icon.setVisibility(View.GONE);
                        lottieView.setVisibility(View.VISIBLE);
                        LottieLoader.load(MainAct.this, lottieView, BottomTabs.TAB_LOTTIE_PATHS[i]);
                        title.setTextColor(getResources().getColor(android.R.color.black));
                    }else {
                        icon.setVisibility(View.VISIBLE);
                        lottieView.setVisibility(View.GONE);
                        icon.setImageResource(BottomTabs.TAB_ICONS[i]);
                        title.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.log("MainAct:onTabUnselected");
                isActive=false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.log("MainAct:onTabReselected");
            }
        });

        // 添加标签项
        for (int i = 0; i < fragments.length; i++) {
            // Adds one tab per fragment, so a tab's position equals its fragments index in
            // showFragment.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(BottomTabs.createTabView(this, i)));
        }

        isActive=true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request codes 1 and 2, resultCode is ignored and the sign-in dialog is shown 500 ms
        // later if sign-in is enabled. Code 1000 needs RESULT_OK and calls checkPopups at once.
        // Other codes do nothing, and both paths act only when the earn fragment is current.
        if (requestCode==1||requestCode==2){
            if (ConfigUtil.isSigninEnabled()){
                Logger.log("test----onActivityResult:main--showSigninDialog-->");
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAlive) {
                            // The check runs when the runnable fires, not when it is posted, so a
                            // tab switch within the 500 ms skips the dialog.
                            if (currentFragment instanceof EarnMoneyFragment)
                                ((EarnMoneyFragment)currentFragment).showSignInDialog();
                        }
                    }
                },500);
            }
        }else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (currentFragment instanceof EarnMoneyFragment){
                    ((EarnMoneyFragment)currentFragment).checkPopups();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that runnables still queued on mainHandler do nothing.
        isAlive=false;
        unregisterHomeReceiver(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen through a HOME intent and consumes the event.
        // This activity is therefore not finished by Back and stays in its task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 模拟 Home 键按下
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(homeIntent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent() calls below read the new one.
        setIntent(intent);
        Logger.log("MainAct:","onNewIntent");
        if (!ContextUtil.isDestroyed(this)){
            // Set true again because a new intent can reach an existing instance.
            isAlive=true;
            if (getIntent()!=null&&getIntent().getExtras()!=null){
                Bundle bundle = getIntent().getExtras();
                // The branches are exclusive, and fromAct is tested first: a fromAct other than
                // "splash" only reports activation, even if doaction is set. getString with a ""
                // default lets doaction be absent without a null check. Example: fromAct "splash"
                // with doaction "phone_speedup" opens CpuJwAnimActivity with type 1 after 800 ms.
                if (bundle!=null&&bundle.getString("fromAct")!=null&&!bundle.getString("fromAct").equals("splash")) {
                    //由其他应用进入的入口上报
                    reportActivation();
                    Logger.log("MainAct:","test------fromAct outsideAct->");
                }else if (bundle!=null&&bundle.getString("doaction","").equals("wifi_speedup")){
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive)
                            startActivity(new Intent(MainAct.this,NetSpeedupActivity.class));
                        }
                    },800);
                }else if (bundle!=null&&bundle.getString("doaction","").equals("junk_cleanup")){
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive) {
                                // This local bundle shadows the outer one and carries only the
                                // type.
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                openActivity(CpuJwAnimActivity.class, bundle);
                            }
                        }
                    },800);
                }else if (bundle!=null&&bundle.getString("doaction","").equals("phone_speedup")){
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                openActivity(CpuJwAnimActivity.class, bundle);
                            }
                        }
                    },800);
                }else if (bundle!=null&&bundle.getString("doaction","").equals("battery_major")){
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                openActivity(CpuJwAnimActivity.class, bundle);
                            }
                        }
                    },800);
                }else if (bundle!=null&&bundle.getString("doaction","").equals("freewifi_connect")){
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive) {
                                // Acts only when the free-wifi fragment is on screen and its
                                // adapter exists; otherwise the request is dropped. An empty saved
                                // SSID falls back to the fixed name literal.
                                if (currentFragment instanceof FreeWifiAdFragment) {
                                    if (((FreeWifiAdFragment) currentFragment).adapter != null) {
                                        String mDefaultSsid = PreferenceHelper.getString(MainAct.this, "outside_guide_freewifi_connect_ssid", "");
                                        if (TextUtils.isEmpty(mDefaultSsid))
                                            ((FreeWifiAdFragment) currentFragment).adapter.unlockFreeWifi("免费WIFI");
                                        else
                                            ((FreeWifiAdFragment) currentFragment).adapter.unlockFreeWifi(mDefaultSsid);
                                    }
                                }
                            }
                        }
                    },800);
                }else {
                    Logger.log("MainAct:","test------fromAct splash->");
                }
            }else {
                // An intent with no extras counts as an outside launch and reports activation.
                reportActivation();
                Logger.log("test------fromAct outsideAct->");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers only while the field is null. The field stays set afterwards, so later resumes
        // do not register again.
        if (homeKeyReceiver==null) {
            registerHomeReceiver(this);
        }
        //记录当日打开app次数
        if (!ScreenManager.isLianxuOpenUser()){
            recordDailyOpen();
        }
        Logger.log("MainAct:","onResume");

        // The key is today's date plus "-open_app", so each day gets its own flag.
        PreferenceHelper.putBoolean(this,DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY)+"-open_app",true);
    }

    /**
     * Only positions 0 to 3 are handled; any other position leaves currentFragment and the
     * container unchanged. fragments must hold at least position + 1 entries. replace() removes
     * whatever fragment is in content_container, so a tab's fragment is added again each time that
     * tab is chosen.
     */
    private void showFragment(int position) {
        Fragment targetFragment = null;
        switch (position) {
            case 0:
                targetFragment = fragments[0];
                currentFragment = fragments[0];
                break;
            case 1:
                targetFragment = fragments[1];
                currentFragment = fragments[1];
                break;
            case 2:
                targetFragment = fragments[2];
                currentFragment = fragments[2];
                break;
            case 3:
                targetFragment = fragments[3];
                currentFragment = fragments[3];
                break;
        }

        if (targetFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, targetFragment)
                    .commit();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        if (intent!=null&&intent.getExtras()!=null){
            Bundle bundle = intent.getExtras();
            if (bundle!=null&&bundle.getString("fromAct")!=null&&!bundle.getString("fromAct").equals("splash")) {
                //已经处于任一页面，由外部应用拉起
                reportActivation();
                Logger.log("MainAct:","test------fromAct outsideAct->");
            } else
                Logger.log("MainAct:","test------fromAct splash->");
        }else {
            reportActivation();
            Logger.log("test------fromAct outsideAct->");
        }
    }

    private HomeKeyReceiver homeKeyReceiver;

    private void registerHomeReceiver(Context context) {
        try {
            homeKeyReceiver = new HomeKeyReceiver();
            // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra when its dialogs
            // close, which includes a Home press.
            final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(homeKeyReceiver, filter);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so it can pass MainAct.this as the context for preferences.
     */
    class HomeKeyReceiver extends BroadcastReceiver {

        public HomeKeyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Only the "homekey" reason counts. Calling equals on the literal also handles a
                // missing extra.
                if ("homekey".equals(reason)) {
                    // homePressed works as a latch: only a Home press while it is false stores the
                    // timestamp, and later presses skip this until something resets it.
                    // ConfigUtil.onHomePressed runs on every press.
                    if (!AdConfig.homePressed) {
                        long curr_timestamp =System.currentTimeMillis();
                        PrefsHelper.put(MainAct.this,"sp_gohome_cur_timestamp",curr_timestamp);
                        Logger.log("test-------last_gohome_time-->"+curr_timestamp);
                        AdConfig.homePressed = true;
                    }
                    ConfigUtil.onHomePressed();
                    Logger.log("test-------go home-->true");

                }
            }
        }
    }
}
