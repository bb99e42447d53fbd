/*
 * Runs a timed check screen: a main Lottie animation plays while six check rows appear one by one
 * from a main-thread handler, and each row's spinner is then swapped for a result icon. When the
 * main animation ends, the screen marks itself done, which unlocks both back paths. If ads are
 * enabled, it also swaps the row list for the banner container and tries to show a full-screen
 * video ad. The ad objects are created in loadAds, and the video flow shows a native dialog after
 * a failed show or a closed video. The active flag, cleared in onDestroy, stops late timer
 * callbacks from touching views.
 */
package com.calderio.wifi.ui;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.utils.LottieLoader;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.fragment.dialog.CpNativeDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quavevia.gromoread.a.FullVideoAdManager;
import com.quavevia.gromoread.a.NativeAdHelper;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;

import java.util.List;

public class AnquanMonitorAct extends IBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lt_wifi_speedup)
    LottieAnimationView lt_wifi_speedup;
    @BindView(R.id.lt_wifi_dash1)
    LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.lt_wifi_dash2)
    LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.lt_wifi_dash3)
    LottieAnimationView lt_wifi_dash3;
    @BindView(R.id.lt_wifi_dash4)
    LottieAnimationView lt_wifi_dash4;
    @BindView(R.id.lt_wifi_dash5)
    LottieAnimationView lt_wifi_dash5;
    @BindView(R.id.iv_wifi_scan1)
    ImageView iv_wifi_scan1;
    @BindView(R.id.iv_wifi_scan2)
    ImageView iv_wifi_scan2;
    @BindView(R.id.iv_wifi_scan3)
    ImageView iv_wifi_scan3;
    @BindView(R.id.iv_wifi_scan4)
    ImageView iv_wifi_scan4;
    @BindView(R.id.iv_wifi_scan5)
    ImageView iv_wifi_scan5;
    @BindView(R.id.iv_wifi_scan6)
    ImageView iv_wifi_scan6;
    /**
     * Both finish labels are hidden in initViews and made visible together only when the main
     * animation ends.
     */
    @BindView(R.id.tv_check_finish)
    TextView tv_check_finish;
    @BindView(R.id.tv_check_finish_)
    TextView tv_check_finish_;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_itme1)
    LinearLayout ll_itme1;
    @BindView(R.id.ll_itme2)
    LinearLayout ll_itme2;
    @BindView(R.id.ll_itme3)
    LinearLayout ll_itme3;
    @BindView(R.id.ll_itme4)
    LinearLayout ll_itme4;
    @BindView(R.id.ll_itme5)
    LinearLayout ll_itme5;
    @BindView(R.id.ll_itme6)
    LinearLayout ll_itme6;
    @BindView(R.id.spin_kit1)
    SpinKitView spin_kit1;
    @BindView(R.id.spin_kit2)
    SpinKitView spin_kit2;
    @BindView(R.id.spin_kit3)
    SpinKitView spin_kit3;
    @BindView(R.id.spin_kit4)
    SpinKitView spin_kit4;
    @BindView(R.id.spin_kit5)
    SpinKitView spin_kit5;
    @BindView(R.id.spin_kit6)
    SpinKitView spin_kit6;
    /**
     * List of check rows, replaced by ad_container at the end of the animation when ads are
     * enabled.
     */
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    /**
     * Hosts the banner ad; it is hidden again if the banner fails to load.
     */
    @BindView(R.id.ad_container)
    FrameLayout ad_container;


    /**
     * Bound to the main looper so the delayed reveal steps can change views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each reveal runnable checks this flag before touching views, because onDestroy clears it
     * while runnables may still be queued.
     */
    private boolean active = true;
    /**
     * Set only when the main animation ends and never reset, so once true the back arrow and the
     * hardware back key work for the rest of the screen's life.
     */
    boolean animationDone = false;


    @Override
    protected void loadAds() {
        // When ads are disabled, none of the ad fields are created, and every later ad path either
        // checks them for null or is itself gated by the same check.
        if (ConfigUtil.isAdEnabled()) {
            // Created before either ad loads, so the video show-fail and close callbacks have a
            // dialog to fall back on.
            cpNativeDialog = new CpNativeDialog(AnquanMonitorAct.this);
            loadBannerAd(AnquanMonitorAct.this, "YOUR_BANNER_AD_SLOT_ID", ad_container, R.layout.newtemp_layer_feed_banner);
            // Loading starts early so the video may be ready by the time the animation ends. The
            // scene "28" is what the video events report, while banner events report "27".
            loadFullVideoAd(AnquanMonitorAct.this, "", "28");
        }
    }

    @Override
    protected void bindListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the back arrow are ignored until the main animation has finished.
                if (animationDone) {
                    finish();
                }
            }
        });
        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This is the only place the screen becomes done. The row timeline runs on its own
                // timer, so the rows may still be revealing when this fires.
                animationDone = true;
                tv_check_finish.setVisibility(View.VISIBLE);
                tv_check_finish_.setVisibility(View.VISIBLE);
                // With ads enabled, the row list is replaced by the banner area. With ads
                // disabled, the finished rows stay on screen.
                if (ConfigUtil.isAdEnabled()) {
                    ll_item.setVisibility(View.GONE);
                    ad_container.setVisibility(View.VISIBLE);

                    // Either shows the video now, or asks the manager to show it once loading
                    // completes.
                    showFullVideoAd(AnquanMonitorAct.this, "", "28");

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
    protected int getLayoutId() {
        return R.layout.activity_anquan_monitor;
    }



    @Override
    protected void initViews() {
        tv_title.setText("安全监测");
        // Kept hidden until onAnimationEnd reveals them.
        tv_check_finish.setVisibility(View.GONE);
        tv_check_finish_.setVisibility(View.GONE);
        LottieLoader.load(AnquanMonitorAct.this, lt_wifi_speedup, "lottie/freewifi_anquan_monitor.json");

        // Rows are GONE, so each one takes up layout space only when revealed. Dash views are
        // INVISIBLE, so they keep their slots and do not shift the layout when they appear.
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);
        ll_itme5.setVisibility(View.GONE);
        ll_itme6.setVisibility(View.GONE);
        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);
        lt_wifi_dash4.setVisibility(View.INVISIBLE);
        lt_wifi_dash5.setVisibility(View.INVISIBLE);
        // Reveal the check items one after another, then mark each as done
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // All inner runnables are posted at the same moment, so every delay below counts
                // from here, 2500 after initViews. Row k appears at 250×(k−1) and its result shows
                // at 750×k. For example, row 3 appears at 500 and its icon replaces the spinner at
                // 2250, or 4750 after initViews.
                if (active) {
                    ll_itme1.setVisibility(View.VISIBLE);
                    LottieLoader.animateView(ll_itme1, 0f, DimensionUtils.dp2px(AnquanMonitorAct.this, 1.0), 500);
                    // First result step: the result icon fades in over 500, the spinner is
                    // removed, and the dash animation for this row is loaded.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan1.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan1, 500);
                                spin_kit1.setVisibility(View.GONE);
                                lt_wifi_dash1.setVisibility(View.VISIBLE);
                                LottieLoader.load(AnquanMonitorAct.this, lt_wifi_dash1, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme2.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme2, 0f, DimensionUtils.dp2px(AnquanMonitorAct.this, 1.0), 500);
                            }
                        }
                    }, 250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan2.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan2, 500);
                                spin_kit2.setVisibility(View.GONE);
                                lt_wifi_dash2.setVisibility(View.VISIBLE);
                                LottieLoader.load(AnquanMonitorAct.this, lt_wifi_dash2, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 1500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme3.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme3, 0f, DimensionUtils.dp2px(AnquanMonitorAct.this, 1.0), 500);
                            }
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan3.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan3, 500);
                                spin_kit3.setVisibility(View.GONE);
                                lt_wifi_dash3.setVisibility(View.VISIBLE);
                                LottieLoader.load(AnquanMonitorAct.this, lt_wifi_dash3, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 2250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme4.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme4, 0f, DimensionUtils.dp2px(AnquanMonitorAct.this, 1.0), 500);
                            }
                        }
                    }, 750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan4.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan4, 500);
                                spin_kit4.setVisibility(View.GONE);
                                lt_wifi_dash4.setVisibility(View.VISIBLE);
                                LottieLoader.load(AnquanMonitorAct.this, lt_wifi_dash4, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 3000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme5.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme5, 0f, DimensionUtils.dp2px(AnquanMonitorAct.this, 1.0), 500);
                            }
                        }
                    }, 1000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan5.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan5, 500);
                                spin_kit5.setVisibility(View.GONE);
                                lt_wifi_dash5.setVisibility(View.VISIBLE);
                                LottieLoader.load(AnquanMonitorAct.this, lt_wifi_dash5, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 3750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme6.setVisibility(View.VISIBLE);
                                LottieLoader.animateView(ll_itme6, 0f, DimensionUtils.dp2px(AnquanMonitorAct.this, 1.0), 500);
                            }
                        }
                    }, 1250);
                    // The sixth row has no dash view, so its last step only swaps the spinner for
                    // the icon. At 4500 it is the last step of the timeline, 7000 after initViews.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan6.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan6, 500);
                                spin_kit6.setVisibility(View.GONE);
                            }
                        }
                    }, 4500);

                }
            }
        }, 2500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on, any runnable still queued on handler skips its view work.
        active = false;
        // Both ad objects are destroyed only if loadAds created them, which happens only when ads
        // were enabled.
        if (bannerAd != null)
            bannerAd.destroy();
        if (fullVideoAd != null)
            fullVideoAd.destroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is blocked until the scan animation has finished
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!animationDone) {
                // Returning false without calling super leaves the key unhandled here, so the
                // superclass's back handling is never reached.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Set in loadBannerAd; stays null when ads are disabled.
     */
    NativeAdHelper bannerAd;

    /**
     * Loads a native banner into the container with the given item layout. The callbacks report
     * show and click events tagged with scene "27" and the passed slotId.
     */
    public void loadBannerAd(final Activity activity, final String slotId, final FrameLayout container, int layoutId) {
        bannerAd = new NativeAdHelper();
        bannerAd.loadAd(activity, slotId, container, layoutId, new AdEventListener() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {

            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // On a failed load the container is hidden, so no empty ad area is left on screen.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdClick() {
                // The event fields come from the loaded native ad, so the report is skipped if the
                // ad or the helper is gone.
                if (bannerAd != null && bannerAd.getNativeAd() != null)
                    AppApi.addToponAdEvent(AnquanMonitorAct.this, "ad_click_action", "", "27", slotId, "",
                            ScreenManager.intToString(bannerAd.getNativeAd().getAdNetworkPlatformId()), bannerAd.getNativeAd().getAdNetworkRitId(), "1",
                            bannerAd.getNativeAd().getPreEcpm());
                // Clicking the banner also closes this screen, after the click is reported.
                finish();
            }

            @Override
            public void onAdShow() {
                // Reports each banner impression, using the same fields as the click report.
                if (bannerAd != null && bannerAd.getNativeAd() != null)
                    AppApi.addToponAdEvent(AnquanMonitorAct.this, "ad_show_page", "", "27", slotId, "",
                            ScreenManager.intToString(bannerAd.getNativeAd().getAdNetworkPlatformId()), bannerAd.getNativeAd().getAdNetworkRitId(), "1",
                            bannerAd.getNativeAd().getPreEcpm());
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(AdError adError) {
            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCompleted() {

            }
        });
    }

    /**
     * Created in loadFullVideoAd, then read by showFullVideoAd and by the listeners that report
     * video events.
     */
    FullVideoAdManager fullVideoAd;

    /**
     * When called before loadFullVideoAd (ads disabled), the manager is null and nothing happens.
     * Only the scene argument reaches the event reports; they use the literal slot constant.
     */
    public void showFullVideoAd(final Activity activity, final String slotId, final String scene) {
        if (fullVideoAd != null) {
            final TTFullVideoAd ad = fullVideoAd.getFullVideoAd();
            // Shows immediately only when the manager reports loaded and the ad is non-null and
            // ready. Otherwise it falls to the deferred branch below.
            if (fullVideoAd.isLoaded() && ad != null && ad.isReady()) {
                ad.showFullAd(activity, new TTFullVideoAdListener() {
                    @Override
                    public void onFullVideoAdShow() {

                        if (fullVideoAd != null && fullVideoAd.getFullVideoAd() != null) {
                            AppApi.addToponAdEvent(activity, "ad_show_page", "", scene, "YOUR_FULL_VIDEO_AD_SLOT_ID", "",
                                    ScreenManager.intToString(fullVideoAd.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAd.getFullVideoAd().getAdNetworkRitId(), "1",
                                    fullVideoAd.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {
                        // If the video cannot be shown, the native dialog is shown in its place,
                        // provided loadAds created it.
                        if (cpNativeDialog != null)
                            cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                    }

                    @Override
                    public void onFullVideoAdClick() {
                        if (fullVideoAd != null && fullVideoAd.getFullVideoAd() != null) {
                            AppApi.addToponAdEvent(activity, "ad_click_action", "", scene, "YOUR_FULL_VIDEO_AD_SLOT_ID", "",
                                    ScreenManager.intToString(fullVideoAd.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAd.getFullVideoAd().getAdNetworkRitId(), "1",
                                    fullVideoAd.getFullVideoAd().getPreEcpm());
                        }

                    }

                    @Override
                    public void onFullVideoAdClosed() {

                        // The native dialog also follows a closed video, so on this path the
                        // screen ends up showing the dialog either way.
                        if (cpNativeDialog != null)
                            cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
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

            } else {
                // Not ready yet, so the manager is switched to show when loaded. The callbacks
                // passed to loadFullVideoAd carry the same event reporting and dialog fallback as
                // the ones above.
                fullVideoAd.setShowWhenLoaded(true);
            }
        }


    }

    /**
     * Created in loadAds when ads are enabled. Every place that shows it checks for null first.
     */
    CpNativeDialog cpNativeDialog;

    /**
     * Replaces any previous manager and starts loading under the literal slot constant. The
     * listener reports shows and clicks tagged with the given scene, and opens the native dialog
     * on a show failure or a close.
     */
    public void loadFullVideoAd(final Activity activity, final String slotId, final String scene) {
        fullVideoAd = new FullVideoAdManager();
        // Starts with automatic showing off, so a load that finishes during the animation does not
        // pop up early. Only showFullVideoAd turns it on.
        fullVideoAd.setShowWhenLoaded(false);

        fullVideoAd.loadAd(activity, "YOUR_FULL_VIDEO_AD_SLOT_ID", new FullVideoAdListener() {
            @Override
            public void onFullVideoAdLoad() {

            }

            @Override
            public void onFullVideoCached() {

            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdShow() {
                if (fullVideoAd != null && fullVideoAd.getFullVideoAd() != null) {
                    AppApi.addToponAdEvent(activity, "ad_show_page", "", scene, "YOUR_FULL_VIDEO_AD_SLOT_ID", "",
                            ScreenManager.intToString(fullVideoAd.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAd.getFullVideoAd().getAdNetworkRitId(), "1",
                            fullVideoAd.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // Same fallback as in showFullVideoAd: on a show failure, the dialog appears if it
                // exists.
                if (cpNativeDialog != null)
                    cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
            }

            @Override
            public void onFullVideoAdClick() {
                if (fullVideoAd != null && fullVideoAd.getFullVideoAd() != null) {
                    AppApi.addToponAdEvent(activity, "ad_click_action", "", scene, "YOUR_FULL_VIDEO_AD_SLOT_ID", "",
                            ScreenManager.intToString(fullVideoAd.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAd.getFullVideoAd().getAdNetworkRitId(), "1",
                            fullVideoAd.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                // After the video is closed, the native dialog is shown, mirroring the listener in
                // showFullVideoAd.
                if (cpNativeDialog != null)
                    cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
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
