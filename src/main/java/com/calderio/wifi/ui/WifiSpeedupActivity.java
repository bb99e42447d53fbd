/*
 * Runs a staged Wi-Fi speed-up screen: four result rows are revealed on timers while a Lottie
 * animation plays. When that animation ends, the screen is marked finished and shows a random
 * percentage; with ads enabled, the rows give way to a native ad and a full-screen video is tried.
 * loadData starts both ad loads up front so they can be ready by then, and the native listener
 * records a failure in nativeAdFailed, which the animation-end handler reads. speedupFinished
 * gates the back arrow and back key, alive keeps timed callbacks off the views after onDestroy,
 * and onDestroy also destroys both ad loaders.
 */
package com.calderio.wifi.ui;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.view.ArcHeaderView;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.fragment.dialog.CpNativeDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;
import com.quavevia.gromoread.a.FullVideoAdManager;
import com.quavevia.gromoread.a.NativeAdHelper;

import java.util.List;
import java.util.Random;

public class WifiSpeedupActivity extends IBaseActivity {

    @BindView(R.id.header_view)
    ArcHeaderView header_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_wifi_scan1)
    ImageView iv_wifi_scan1;
    @BindView(R.id.spin_kit1)
    SpinKitView spin_kit1;
    @BindView(R.id.lt_wifi_dash1)
    LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.ll_itme1)
    LinearLayout ll_itme1;
    @BindView(R.id.iv_wifi_scan2)
    ImageView iv_wifi_scan2;
    @BindView(R.id.spin_kit2)
    SpinKitView spin_kit2;
    @BindView(R.id.lt_wifi_dash2)
    LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.ll_itme2)
    LinearLayout ll_itme2;
    @BindView(R.id.iv_wifi_scan3)
    ImageView iv_wifi_scan3;
    @BindView(R.id.spin_kit3)
    SpinKitView spin_kit3;
    @BindView(R.id.lt_wifi_dash3)
    LottieAnimationView lt_wifi_dash3;
    @BindView(R.id.ll_itme3)
    LinearLayout ll_itme3;
    @BindView(R.id.iv_wifi_scan4)
    ImageView iv_wifi_scan4;
    @BindView(R.id.spin_kit4)
    SpinKitView spin_kit4;
    @BindView(R.id.ll_itme4)
    LinearLayout ll_itme4;
    @BindView(R.id.lt_wifi_speedup)
    LottieAnimationView lt_wifi_speedup;
    @BindView(R.id.tv_speeduping)
    TextView tv_speeduping;
    @BindView(R.id.rl_speedup_finish_signal)
    RelativeLayout rl_speedup_finish_signal;
    @BindView(R.id.tv_speedup_result)
    TextView tv_speedup_result;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    /**
     * Posting to the main looper keeps every delayed reveal on the UI thread, where views may be
     * touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared in onDestroy; each posted Runnable reads it before touching any view.
     */
    private boolean alive = true;
    /**
     * Set only when the speed-up animation ends; until then the back arrow and back key do
     * nothing.
     */
    private boolean speedupFinished = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_speedup;
    }

    /**
     * Created in loadNativeAd and destroyed in onDestroy; the native listener reads the loaded ad
     * from it to report events.
     */
    NativeAdHelper nativeAdLoader;
    /**
     * True after the native ad fails to load; the animation-end handler then leaves the result
     * rows in place instead of swapping in the ad container.
     */
    boolean nativeAdFailed;
    /**
     * Created in loadFullVideoAd. It stays null when ads are disabled, and showFullVideoAd then
     * does nothing.
     */
    FullVideoAdManager fullVideoAdLoader;

    /**
     * Shown after the full-screen video closes or fails to show; null when ads are disabled, so
     * each use checks it.
     */
    CpNativeDialog nativeDialog;

    /**
     * Ads are requested here, well before the animation ends, so the full-screen video may already
     * be loaded when showFullVideoAd runs. With ads disabled, nothing is created and every ad
     * field stays null.
     */
    @Override
    protected void loadData() {
        if (ConfigUtil.isAdEnabled()) {
            nativeDialog = new CpNativeDialog(this);

            loadNativeAd(this, "YOUR_NATIVE_AD_UNIT_ID", ad_container, R.layout.native_ad_template);
            loadFullVideoAd(this, "", "16");
        }
    }

    @Override
    protected void bindListeners() {
        // The back arrow closes the screen only once speedupFinished is true.
        iv_back.setOnClickListener(v -> {
            if (speedupFinished) {
                finish();
            }
        });

        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Unlocks the back arrow and back key first.
                speedupFinished = true;
                tv_speeduping.setText("加 速 完 成");
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_speedup_result.setVisibility(View.VISIBLE);
                Random random = new Random();
                // nextInt(30) gives 0 to 29, so the shown gain is 50 to 79; for example, 17 yields
                // 67, formatted into the string resource with a percent sign appended.
                int result = 50 + random.nextInt(30);
                tv_speedup_result.setText(String.format(getResources().getString(R.string.speedup_result), result) + "%");

                if (ConfigUtil.isAdEnabled()) {
                    // With ads on, the result rows give way to the native ad container unless its
                    // ad failed, and then the full-screen video is attempted.
                    if (!nativeAdFailed) {
                        // Hiding ll_item frees its space for the ad container made visible next.
                        ll_item.setVisibility(View.GONE);
                        ad_container.setVisibility(View.VISIBLE);
                    }
                    showFullVideoAd(WifiSpeedupActivity.this, "", "16");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void initViews() {
        header_view.setGradientColors(Color.parseColor("#0D2F5A"), Color.parseColor("#243E94"));

        tv_title.setText("WIFI加速");
        tv_speeduping.setText("加 速 中...");

        // The finish marker and result text stay hidden until onAnimationEnd shows them.
        rl_speedup_finish_signal.setVisibility(View.GONE);
        tv_speedup_result.setVisibility(View.GONE);

        LottieLoader.load(this, lt_wifi_speedup, "lottie/freewifi_speedup.json");

        // Rows start GONE and take no space until their timer runs, while the dash animations are
        // INVISIBLE so they keep their place in each row.
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);
        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);

        // Items appear one after another; each is marked done after its own delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runnables still queued on handler after onDestroy run anyway, and alive is
                // false by then. This check keeps them away from the views.
                if (alive) {
                    // The first row appears 2500 ms after initViews. The six inner Runnables are
                    // all posted here together, so their delays count from this moment, not from
                    // each other: row 2 at 2750 ms, row 3 at 3000, row 1's scan and row 4 at 3250,
                    // then scans 2, 3 and 4 at 4000, 4750 and 5500 ms.
                    ll_itme1.setVisibility(View.VISIBLE);
                    LottieLoader.animateView(ll_itme1, 0.0F, DimensionUtils.dp2px(WifiSpeedupActivity.this, 1.0), 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                // Finishing a row swaps its spinner for the scan icon and starts
                                // the dash animation beside it.
                                iv_wifi_scan1.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan1, 500);
                                spin_kit1.setVisibility(View.GONE);
                                lt_wifi_dash1.setVisibility(View.VISIBLE);
                                LottieLoader.load(WifiSpeedupActivity.this, lt_wifi_dash1, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                ll_itme2.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme2, 0.0F, DimensionUtils.dp2px(WifiSpeedupActivity.this, 1.0), 500);
                            }
                        }
                    }, 250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                iv_wifi_scan2.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan2, 500);
                                spin_kit2.setVisibility(View.GONE);
                                lt_wifi_dash2.setVisibility(View.VISIBLE);
                                LottieLoader.load(WifiSpeedupActivity.this, lt_wifi_dash2, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 1500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                ll_itme3.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme3, 0.0F, DimensionUtils.dp2px(WifiSpeedupActivity.this, 1.0), 500);
                            }
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                iv_wifi_scan3.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan3, 500);
                                spin_kit3.setVisibility(View.GONE);
                                lt_wifi_dash3.setVisibility(View.VISIBLE);
                                LottieLoader.load(WifiSpeedupActivity.this, lt_wifi_dash3, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 2250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                ll_itme4.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme4, 0.0F, DimensionUtils.dp2px(WifiSpeedupActivity.this, 1.0), 500);
                            }
                        }
                    }, 750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (alive) {
                                iv_wifi_scan4.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan4, 500);
                                // Row 4 has no dash animation, so finishing it only swaps the
                                // spinner for the scan icon.
                                spin_kit4.setVisibility(View.GONE);
                            }
                        }
                    }, 3000);
                }
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive = false;
        // Each loader exists only if loadData created it, which needs ads enabled, hence the null
        // checks.
        if (null != nativeAdLoader) {
            nativeAdLoader.destroy();
        }
        if (null != fullVideoAdLoader) {
            fullVideoAdLoader.destroy();
        }
    }

    // The back key is ignored until the speed-up has finished
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the key from reaching the activity's default
        // back handling.
        if (speedupFinished == false && KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 全屏视频后加载Cp全屏
     */
    public void showFullVideoAd(Activity activity, String id, String scene) {
        // Null when ads are disabled, and then nothing is shown.
        if (null != fullVideoAdLoader) {
            TTFullVideoAd ad = fullVideoAdLoader.getFullVideoAd();
            boolean isLoad = fullVideoAdLoader.isLoaded();

            // The ad is shown only when the manager reports it loaded and the ad itself is ready;
            // otherwise showWhenLoaded is turned on, after loadFullVideoAd had set it to false.
            if (isLoad && null != ad && ad.isReady()) {
                ad.showFullAd(activity, new TTFullVideoAdListener() {
                    @Override
                    public void onFullVideoAdShow() {
                        // Reports the impression with the current ad's platform id as a string,
                        // its getAdNetworkRitId and getPreEcpm values; the null checks skip the
                        // report when no ad object is available.
                        if (null != fullVideoAdLoader && null != fullVideoAdLoader.getFullVideoAd()) {
                            AppApi.addToponAdEvent(activity, "ad_show_page", "", scene, "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString(fullVideoAdLoader.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdLoader.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdLoader.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {
                        // A failed show falls back to the native dialog, the same as a normal
                        // close.
                        if (null != nativeDialog) {
                            nativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                        }
                    }

                    @Override
                    public void onFullVideoAdClick() {
                        if (null != fullVideoAdLoader && null != fullVideoAdLoader.getFullVideoAd()) {
                            AppApi.addToponAdEvent(activity, "ad_click_action", "", scene, "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString(fullVideoAdLoader.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdLoader.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdLoader.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        // Closing the video leads straight into the native dialog.
                        if (null != nativeDialog) {
                            nativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoError() {

                    }
                });
            } else {
                fullVideoAdLoader.setShowWhenLoaded(true);
            }
        }
    }

    /**
     * Loads a native ad into container with the given template layout. Show and click events are
     * reported under scene "15" with the given id, a click also closes this screen, and a load
     * failure hides container and sets nativeAdFailed for the animation-end handler.
     */
    public void loadNativeAd(Activity activity, String id, FrameLayout container, int templateId) {
        nativeAdLoader = new NativeAdHelper();
        nativeAdLoader.loadAd(activity, id, container, templateId, new AdEventListener() {
            @Override
            public void onAdLoaded(List<TTNativeAd> list) {

            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                nativeAdFailed = true;
                // Hiding the container here covers a failure that arrives before the animation
                // ends; the flag keeps onAnimationEnd from revealing it again.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                if (null != nativeAdLoader && null != nativeAdLoader.getNativeAd()) {
                    AppApi.addToponAdEvent(WifiSpeedupActivity.this, "ad_show_page", "", "15", id, "", ScreenManager.intToString(nativeAdLoader.getNativeAd().getAdNetworkPlatformId()), nativeAdLoader.getNativeAd().getAdNetworkRitId(), "1", nativeAdLoader.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onAdClick() {
                if (null != nativeAdLoader && null != nativeAdLoader.getNativeAd()) {
                    AppApi.addToponAdEvent(WifiSpeedupActivity.this, "ad_click_action", "", "15", id, "", ScreenManager.intToString(nativeAdLoader.getNativeAd().getAdNetworkPlatformId()), nativeAdLoader.getNativeAd().getAdNetworkRitId(), "1", nativeAdLoader.getNativeAd().getPreEcpm());
                }

                // A click closes the screen after the event is reported.
                finish();
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoCompleted() {

            }

            @Override
            public void onVideoError(AdError adError) {

            }
        });
    }

    /**
     * Starts loading the full-screen video with showWhenLoaded off, so loading alone never shows
     * it; showFullVideoAd makes that choice when the animation ends. scene is passed into the show
     * and click reports.
     */
    public void loadFullVideoAd(Activity activity, String id, String scene) {
        fullVideoAdLoader = new FullVideoAdManager();
        fullVideoAdLoader.setShowWhenLoaded(false);
        fullVideoAdLoader.loadAd(activity, "YOUR_FULL_VIDEO_AD_UNIT_ID", new FullVideoAdListener() {
            @Override
            public void onFullVideoAdLoad() {

            }

            @Override
            public void onFullVideoCached() {

            }

            // A load failure is not handled here, so showFullVideoAd later finds the ad not ready
            // and only turns on showWhenLoaded.
            @Override
            public void onFullVideoLoadFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdShow() {
                // These reports come through the load listener, and showFullVideoAd attaches its
                // own listener that sends the same reports when it shows the ad directly.
                if (null != fullVideoAdLoader && null != fullVideoAdLoader.getFullVideoAd()) {
                    AppApi.addToponAdEvent(activity, "ad_show_page", "", scene, "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString(fullVideoAdLoader.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdLoader.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdLoader.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdClick() {
                if (null != fullVideoAdLoader && null != fullVideoAdLoader.getFullVideoAd()) {
                    AppApi.addToponAdEvent(activity, "ad_click_action", "", scene, "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString(fullVideoAdLoader.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdLoader.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdLoader.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdClosed() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }
}
