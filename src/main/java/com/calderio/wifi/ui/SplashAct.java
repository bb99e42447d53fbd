/*
 * Runs the launch screen. A background thread sends percentages to progressHandler, which draws
 * them on the seek bar and, at 99 or more, either shows a loaded splash ad or opens the main
 * screen. initData picks the path: on a first run the agreement dialog leads to the permission
 * prompt, while later runs ask for permissions again after two days. Paths that go on end in
 * trackAndProceed, which reports the install, fetches remote config and then loads an ad or
 * resumes the bar. The running, progress, adLoaded and navigated flags are shared between these
 * steps, and goToMain opens the next screen only once.
 */
package com.calderio.wifi.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import common.util.app.base.AppVersion;
import base.debug.app.log.Logger;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PreferenceHelper;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.R;
import com.calderio.wifi.base.BaseApp;
import com.calderio.wifi.config.AdConfig;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.fragment.dialog.UserAgreementDialog;
import com.calderio.wifi.ui.fragment.dialog.ConfirmCallback;
import com.calderio.wifi.ui.fragment.dialog.ChoiceCallback;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.SdkInitializer;
import com.google.gson.Gson;
import com.quavevia.gromoread.a.SplashAdManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.lannevo.notify.NotifyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class SplashAct extends IBaseActivity {
    FrameLayout adContainer;
    @BindView(R.id.mSaundSeekBar)
    SaundSeekBar mSaundSeekBar;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    /**
     * progress is the next value the thread sends, and startProgress is where its loop index
     * begins. At the start, i runs from 6 to 100 and sends 5 up to 99. resumeProgress sets
     * startProgress to progress + 1, so with progress at 40 the loop runs i = 41 to 100 and sends
     * 40 up to 99.
     */
    private int progress = 5;
    private int startProgress = 6;
    /**
     * running gates both the thread and the handler. stopProgress clears it, so the current thread
     * skips its remaining steps and the handler drops messages that are still queued.
     */
    private boolean running = true;
    /**
     * Either 1 or 2. initView chooses it and resumeProgress forces it to 2; progressRunnable uses
     * it to pick the sleep pattern.
     */
    private int progressMode = 1;
    /**
     * Set by goToMain so that later calls from the timer, the ad callbacks, onResume or the bar's
     * end do nothing.
     */
    private boolean navigated = false;
    /**
     * Set only by the load callbacks and read once the bar reaches 99; showing the ad waits for
     * that point.
     */
    private boolean adLoaded = false;
    private Message progressMessage;
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!running) {
                return;
            }
            // msg.what carries the percentage. The display is capped at 99, so the bar ends at 99
            // whether the value is 99 or 100.
            int progressDisplay = msg.what >= 99 ? 99 : msg.what;
            mSaundSeekBar.setProgress(progressDisplay);
            // 当进度条到达 99% 或以上时，判断广告是否已加载
            if (msg.what >= 99) {
                if (adLoaded) {
                    // 广告已加载，取出布局中的广告容器，展示广告
                    TTSplashAd splashAd = SplashAdManager.getInstance().getSplashAd();
                    if (splashAd != null) {
                        stopProgress(); // 停止进度条动画
                        //展示开屏广告进行兜底，兜底8秒，8秒后尝试强制跳转页面
                        if (progressHandler != null) {
                            // This is the fallback: if no dismiss or skip callback navigates
                            // within 8 seconds, navigateRunnable does. Removing
                            // startThreadRunnable cancels a pending restart of the bar.
                            progressHandler.removeCallbacks(startThreadRunnable);
                            progressHandler.postDelayed(navigateRunnable, 8000);
                        }
                        // 将广告容器传入 showAd 方法
                        splashAd.showAd(adContainer);
                        // Remembered for onResume and onAdDismiss, which handle a click on this
                        // platform's ad differently.
                        isGdtAd = splashAd.getAdNetworkPlatformId() == 6;
                        return;
                    }
                }
                // Reached when no ad was loaded or the manager holds none.
                goToMain();
            }
        }
    };

    Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            goToMain();
        }
    };
    /**
     * The delay is counted on the handler's thread, while the counting itself runs on a fresh
     * thread.
     */
    Runnable startThreadRunnable = new Runnable() {
        @Override
        public void run() {
            //开启新线程开始调起百分比
            new Thread(progressRunnable).start();
        }
    };

    /**
     * Pacing in mode 1 is 20 ms per step below 46, 1 s each for 46 and 47, then 100 ms; mode 2 is
     * 60 ms per step. From the start, mode 1 takes 40 × 20 ms + 2 s + 53 × 100 ms ≈ 8.1 s, and
     * mode 2 takes 95 × 60 ms = 5.7 s.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Only the what field of this message is used, as a holder for the number;
                // sendEmptyMessage posts a separate message that carries it.
                progressMessage = progressHandler.obtainMessage();
                //开启线程不断向主线程发送消息
                try {
                    for (int i = startProgress; i <= 100; i++) {
                        if (running) {
                            progressMessage.what = progress++;
                            progressHandler.sendEmptyMessage(progressMessage.what);
                            if (progressMode == 1) {
                                if (i < 46) {
                                    Thread.sleep(20);
                                } else if (i < 48) {
                                    Thread.sleep(1000);
                                } else {
                                    Thread.sleep(100);
                                }
                            } else {
                                Thread.sleep(60);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * First-run path. Cancelling closes the splash. Confirming sets up the SDKs, clears the
     * first-install flag, reports two events and asks for permissions. The link callbacks open the
     * policy page or the agreement page without closing the dialog.
     */
    private void showFirstRunDialog() {
        stopProgress();
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.show(getSupportFragmentManager(), "ensure");
        dialog.setAgreementListener(new ConfirmCallback() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                SplashAct.this.finish();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // This must come before the flag below is written false, because initSdks only
                // acts while first_install_app still reads true.
                initSdks();
                //设置第一次安装APP的标识
                PrefsHelper.putToFile(SplashAct.this, "sp_baseinfo_file", "first_install_app", false);
                AppApi.addCallbackEvent(SplashAct.this, "launch_page", "", "");
                AppApi.addCallbackEvent(SplashAct.this, "privacy_action", "", "1");
                requestPermissions();
            }
        });
        dialog.setLinkListener(new ChoiceCallback() {
            @Override
            public void onPositive() {
                openActivity(PrivatePolicyAct.class, null);
            }

            @Override
            public void onNegative() {
                openActivity(UserAgreementAct.class, null);
            }
        });
    }

    /**
     * initData calls this before choosing a path. If a branch stops the bar first, the thread
     * still starts after 1.5 s but exits at once because running is false.
     */
    private void showLoadingAndDelayStart() {
        rl_progress.setVisibility(View.VISIBLE);
        progressHandler.postDelayed(startThreadRunnable, 1500);
    }

    /**
     * Stops the bar and asks for phone state and storage access through HiPermission. Each granted
     * permission turns on the matching ad-SDK permission setting, and a denial changes nothing.
     * Both closing and finishing the prompt lead to trackAndProceed.
     */
    private void requestPermissions() {
        this.stopProgress();
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem("android.permission.READ_PHONE_STATE", "电话权限", R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", getString(R.string.txt_access), R.drawable.permission_ic_storage));
        HiPermission permissionRequest = HiPermission.create(this);
        permissionRequest.title(String.format(getString(R.string.txt_permission_description), getString(R.string.app_name)));
        permissionRequest.permissions(permissionItems);
        permissionRequest.msg(String.format(getString(R.string.txt_permission_tips), getString(R.string.app_name)));
        permissionRequest.style(R.style.PermissionDefaultBlueStyle);
        permissionRequest.checkMutiPermission(new PermissionCallback() {
                    public void onDeny(String permission, int position) {
                    }

                    public void onGuarantee(String permission, int position) {
                        if (permission.equals("android.permission.READ_PHONE_STATE")) {
                            MobadsPermissionSettings.setPermissionReadDeviceID(true);
                            MobadsPermissionSettings.setPermissionAppList(true);
                        } else if (permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                            MobadsPermissionSettings.setPermissionStorage(true);
                        }
                    }

                    public void onClose() {
                        trackAndProceed();
                    }

                    public void onFinish() {
                        trackAndProceed();
                    }
                });
    }

    /**
     * Continues the bar from where it stopped, now at mode 2's even pace. It does nothing once
     * progress is past 99 or after onDestroy has nulled the handler. Removing startThreadRunnable
     * first keeps only one start pending.
     */
    private void resumeProgress() {
        if (rl_progress != null) {
            rl_progress.setVisibility(View.VISIBLE);
        }
        if (progressHandler != null && progress <= 99) {
            running = true;
            startProgress = progress + 1;
            progressMode = 2;
            //开启新线程开始调起百分比
            progressHandler.removeCallbacks(startThreadRunnable);
            progressHandler.post(startThreadRunnable);
        }
    }

    private void stopProgress() {
        running = false;
    }

    /**
     * Shown from loadConfig when the config asks for it and first_install_app is still true.
     * Confirming clears the flag and then either loads an ad or resumes the bar; cancelling
     * reports action "2" and closes the splash.
     */
    private void showPrivacyDialog() {
        //显示弹框
        AppApi.addCallbackEvent(this, "privacy_page", "", "");
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.show(getSupportFragmentManager(), "ensure");
        dialog.setAgreementListener(new ConfirmCallback() {
            @Override
            public void onCancel() {
                AppApi.addCallbackEvent(SplashAct.this, "privacy_action", "", "2");
                dialog.dismiss();
                SplashAct.this.finish();
            }

            @Override
            public void onConfirm() {
                //设置第一次安装APP的标识
                PrefsHelper.putToFile(SplashAct.this, "sp_baseinfo_file", "first_install_app", false);
                dialog.dismiss();
                AppApi.addCallbackEvent(SplashAct.this, "privacy_action", "", "1");
                if (ConfigUtil.isAdEnabled()) {
                    NotifyService.startToolNoti(SplashAct.this);
                    loadSplashAd();
                } else {
                    resumeProgress();
                }
            }
        });
        dialog.setLinkListener(new ChoiceCallback() {
            @Override
            public void onPositive() {
                openActivity(PrivatePolicyAct.class, null);
            }

            @Override
            public void onNegative() {
                openActivity(UserAgreementAct.class, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the thread's loop, cancels a pending thread start and the 8-second fallback, and
        // nulls the handler so the null checks elsewhere skip it. The ad manager then releases its
        // ad.
        this.stopProgress();
        if (progressHandler != null) {
            progressHandler.removeCallbacks(startThreadRunnable);
            progressHandler.removeCallbacks(navigateRunnable);
            progressHandler = null;
        }
        SplashAdManager.getInstance().destroy();
    }

    /**
     * Together these three let a click on that platform's ad, which sends the app to the
     * background, be followed by navigation on return in onResume instead of on dismiss.
     */
    private boolean isGdtAd = false;
    private boolean adClicked = false;//广告是否被点击
    private boolean paused = false;//页面是否切换到后台

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        // Mirrors the early return in onAdDismiss, so in this case returning to the screen is what
        // opens the main screen.
        if (isGdtAd && paused && adClicked) {
            goToMain();
        }
        super.onResume();
    }

    private void trackAndProceed() {
        // A stored "1", or no value, reports install type "1"; once that report has gone through,
        // later launches report "2". The same flag goes to loadConfig and decides whether the
        // tool notification starts.
        if (PrefsHelper.get(this,"sp_first_open_app","1").equals("1")){
            // On failure the stored flag stays "1", so the next launch reports "1" again. Config
            // is not fetched, and ConfigUtil.isAdEnabled alone chooses between an ad and the bar.
            AppApi.reportInstall(this, "1", new AppApi.ResultCallback() {
                @Override
                public void success() {
                    PrefsHelper.put(SplashAct.this, "sp_first_open_app", "2");
                    loadConfig("1");
                }

                @Override
                public void onFailure() {
                    if (ConfigUtil.isAdEnabled()) {
                        NotifyService.startToolNoti(SplashAct.this);
                        loadSplashAd();
                    } else {
                        resumeProgress();
                    }
                }
            });
        }else {
            AppApi.reportInstall(this, "2", new AppApi.ResultCallback() {
                @Override
                public void success() {
                    loadConfig("2");
                }

                @Override
                public void onFailure() {
                    // Unlike the "1" branch, no tool notification is started here.
                    if (ConfigUtil.isAdEnabled()) {
                        loadSplashAd();
                    } else {
                        resumeProgress();
                    }
                }
            });
        }
    }

    /**
     * Runs only when one of the two ScreenManager checks allows it and first_install_app is still
     * true. Crash reporting and SdkInitializer share one try block, so a failure in the first
     * skips the second. The OAID lookup is tried separately and stores the id when the callback
     * delivers it.
     */
    private void initSdks() {
        if (ScreenManager.isPrimaryInitAllowed(MainApp.holder.getContext()) || ScreenManager.isSecondaryInitAllowed(MainApp.holder.getContext())) {
            //如果是第一次安装，初始化SDK和crash
            if ((boolean) PrefsHelper.getFromFile(MainApp.holder.getContext(), "sp_baseinfo_file", "first_install_app", true)) {
                try {
                    CrashReport.initCrashReport(MainApp.holder.getContext(),"YOUR_BUGLY_APP_ID",false);// bugly crash
                    SdkInitializer.init(MainApp.holder.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("test---->MainProcessInitializer initbugly error");
                }
                try {
                    //add umeng_sdk oaid
                    UMConfigure.getOaid(MainApp.holder.getContext(), oaid -> {
                        ScreenManager.saveDeviceOaid(MainApp.holder.getContext(), oaid);
                        Logger.log("test--------------------oaid", "oaid=" + oaid);
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private boolean isFirstOpen() {
        // Defaults to true when the flag was never written; both dialogs set it to false on
        // confirm.
        boolean isFirstInstall = (boolean) PrefsHelper.getFromFile(this, "sp_baseinfo_file", "first_install_app", true);
        Logger.log("test---isFirstOpen->" + isFirstInstall);
        return isFirstInstall;
    }

    /**
     * synchronized together with navigated, so the handler, the timer, onResume and the ad
     * callbacks open the next screen only once. The target depends on the ad setting, and only the
     * ad path passes fromAct.
     */
    private synchronized void goToMain() {
        if (navigated) return;
        navigated = true;

        if (ConfigUtil.isAdEnabled()) {
            // 如果要区分启动页去向，传递参数
            Bundle extras = new Bundle();
            extras.putString("fromAct", "splash");
            this.openActivity(MainAct.class, extras);
        } else {
            this.openActivity(MainActivity.class, null);
        }
        this.finish();
    }

    /**
     * These hold the ids of the latest request; onAdShow and onAdClicked report adUnitId.
     */
    String adUnitId = "YOUR_SPLASH_AD_UNIT_ID";
    String gmAdId = AdConfig.primarySplashAdId;
    String sdkPlatformId = AdConfig.primarySplashPlatformId;

    /**
     * Sets the container's layout params to the display size and picks the first id set only for
     * the first request ever, after which FIRST_SPLASH_AD is stored as false. Every load outcome
     * calls resumeProgress, so the bar runs on to 99 and the handler then shows the ad or
     * navigates depending on adLoaded.
     */
    private void loadSplashAd() {
        // 设置动态屏幕尺寸
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels; // 设置为屏幕宽度
        layoutParams.height = getResources().getDisplayMetrics().heightPixels; // 设置为屏幕高度

        boolean firstSplashAd =
                (boolean) PrefsHelper.get(this, "FIRST_SPLASH_AD", true);

        // 是否是第一次请求广告
        if (firstSplashAd) {
            adUnitId = "YOUR_SPLASH_AD_UNIT_ID";
            gmAdId = AdConfig.primarySplashAdId;
            sdkPlatformId = AdConfig.primarySplashPlatformId;
            PrefsHelper.put(this, "FIRST_SPLASH_AD", false);
        } else {
            adUnitId = "YOUR_SPLASH_AD_UNIT_ID_2";
            gmAdId = AdConfig.secondarySplashAdId;
            sdkPlatformId = AdConfig.secondarySplashPlatformId;
        }

        SplashAdManager.getInstance().loadSplashAd(this, adUnitId, gmAdId, sdkPlatformId, adContainer, new TTSplashAdListener() {
            @Override
            public void onAdShow() {
                // 广告展示回调
                if (SplashAdManager.getInstance().getSplashAd() != null) {
                    AppApi.addToponAdEvent(SplashAct.this, "ad_show_page", "", "1",
                            SplashAct.this.adUnitId,
                            "", ScreenManager.intToString(SplashAdManager.getInstance().getSplashAd().getAdNetworkPlatformId()),
                            SplashAdManager.getInstance().getSplashAd().getAdNetworkRitId(),
                            "1", SplashAdManager.getInstance().getSplashAd().getPreEcpm());
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
            }

            @Override
            public void onAdClicked() {
                // 广告点击回调
                adClicked = true;
                if (SplashAdManager.getInstance().getSplashAd() != null) {
                    //广告点击
                    AppApi.addToponAdEvent(SplashAct.this, "ad_click_action", "", "1",
                            SplashAct.this.adUnitId,
                            "", ScreenManager.intToString(SplashAdManager.getInstance().getSplashAd().getAdNetworkPlatformId()),
                            SplashAdManager.getInstance().getSplashAd().getAdNetworkRitId(),
                            "1", SplashAdManager.getInstance().getSplashAd().getPreEcpm());
                }
            }

            @Override
            public void onAdDismiss() {
                // 广告消失回调
                if (isGdtAd && paused && adClicked) {
                    return;
                }

                goToMain();
            }

            @Override
            public void onAdSkip() {
                goToMain();//跳过直接进入
            }
        }, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // 广告加载成功
                adLoaded = true;
                // Success only marks the ad as ready; the handler shows it once the bar reaches
                // 99.
                resumeProgress();
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                adLoaded = false;
                resumeProgress();
            }

            @Override
            public void onAdLoadTimeout() {
                adLoaded = false;
                resumeProgress();
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The bar is scheduled first in every case. Later runs ask for permissions again once more
     * than 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms (two days) have passed. With no stored time,
     * the default of 0 makes the interval huge, so the permissions are asked.
     */
    @Override
    protected void initData() {
        this.showLoadingAndDelayStart();
        if (isFirstOpen()) {
            PrefsHelper.put(this, "requestPermission_lasttime", System.currentTimeMillis());
            showFirstRunDialog();
        } else {
            long requestPermissionLasttime = (long) PrefsHelper.get(this, "requestPermission_lasttime", 0L);
            long timeInterval = System.currentTimeMillis() - requestPermissionLasttime;
            if (timeInterval > 2 * 24 * 60 * 60 * 1000) {
                PrefsHelper.put(this, "requestPermission_lasttime", System.currentTimeMillis());
                requestPermissions();
            } else {
                stopProgress();
                trackAndProceed();
            }
            AppApi.addCallbackEvent(this, "launch_page", "", "");
        }
    }

    @Override
    protected void initListener() {
        mSaundSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch, so the user cannot drag the bar.
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        /** 随机选择进度条的推进节奏 */
        int nextInt = new Random().nextInt(10);
        // nextInt(10) gives 0 to 9, so six values in ten (0 to 5) choose mode 1 and the rest
        // choose mode 2.
        if (nextInt < 6) {
            progressMode = 1;
        } else {
            progressMode = 2;
        }
        mSaundSeekBar.setMax(100);
        mSaundSeekBar.setProgress(progress);
        // The container is not bound by the view binding, so it is looked up here before
        // loadSplashAd or the handler use it.
        adContainer = findViewById(R.id.adContainer);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        this.setFullScreen();
    }

    /**
     * Fetches remote config for this package and version code. On success it stores the config
     * globally and caches its JSON; on failure it restores the cached copy if there is one. Either
     * way, the privacy setting and first-install flag choose between the privacy dialog and the
     * ad-or-bar step, and launchFlag "1" adds the tool notification before an ad loads. A null
     * body on success leads to no further step.
     */
    private void loadConfig(String launchFlag) {
        // 拼接URL
        String url = String.format("http://config.example" + "/config-app/list?package=%1$s&version=%2$d", getPackageName(), AppVersion.getVersionCode(this));
        HttpClient.getInstance().get(url, CommonConfig.class, new HttpClient.HttpCallback<CommonConfig>(SplashAct.this) {
            @Override
            public void onSuccess(CommonConfig commonConfig) {
                if (commonConfig != null) {
                    BaseApp.commonConfig = commonConfig;
                    String jsonStr = new Gson().toJson(BaseApp.commonConfig);
                    Logger.log("test-----config-->" + jsonStr);
                    PreferenceHelper.putString(SplashAct.this, "sp_local_commonconfig", jsonStr);
                    if (ConfigUtil.isPrivacyDialogEnabled()) {//读取配置中是否需要显示隐私权限
                        if (isFirstOpen()) {//加载完成数据，显示隐私对话框
                            showPrivacyDialog();//显示隐私对话框
                        } else {
                            if (ConfigUtil.isAdEnabled()) {
                                if ("1".equals(launchFlag)) {
                                    NotifyService.startToolNoti(SplashAct.this);
                                }
                                loadSplashAd();
                            } else {
                                resumeProgress();
                            }
                        }

                    } else {//不需要显示隐私权限
                        if (ConfigUtil.isAdEnabled()) {
                            if ("1".equals(launchFlag)) {
                                NotifyService.startToolNoti(SplashAct.this);
                            }
                            loadSplashAd();
                        } else {
                            resumeProgress();
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                String local = PreferenceHelper.getString(SplashAct.this, "sp_local_commonconfig", "");
                // An empty string means no cached copy, and then only the ad setting decides.
                if (!TextUtils.isEmpty(local)) {
                    BaseApp.commonConfig = new Gson().fromJson(local, CommonConfig.class);
                    if (ConfigUtil.isPrivacyDialogEnabled()) {
                        if (isFirstOpen()) {//第一次打开，显示隐私对话框
                            showPrivacyDialog();//显示隐私对话框
                        } else {
                            if (ConfigUtil.isAdEnabled()) {
                                if ("1".equals(launchFlag)) {
                                    NotifyService.startToolNoti(SplashAct.this);
                                }
                                loadSplashAd();
                            } else {
                                resumeProgress();
                            }
                        }
                    } else {
                        if (ConfigUtil.isAdEnabled()) {
                            if ("1".equals(launchFlag)) {
                                NotifyService.startToolNoti(SplashAct.this);
                            }
                            loadSplashAd();
                        } else {
                            resumeProgress();
                        }
                    }
                } else {
                    if (ConfigUtil.isAdEnabled()) {
                        if ("1".equals(launchFlag)) {
                            NotifyService.startToolNoti(SplashAct.this);
                        }
                        loadSplashAd();
                    } else {
                        resumeProgress();
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
