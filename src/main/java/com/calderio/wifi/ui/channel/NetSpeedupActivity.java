/*
 * Runs a timed network speedup screen. A main Lottie animation plays while four checklist rows
 * appear one after another, and each row swaps its spinner for a check icon. When the animation
 * ends, a random gain from 50% to 79% is shown. The header back icon and the back key do nothing
 * until that end callback sets speedupFinished. When ads are enabled, loadAds creates the dialog
 * and starts loading a native ad into ad_container and a full-screen video ad; the animation end
 * then hides the checklist, reveals the ad container and shows or queues the video, and closing
 * that video or a failed show opens the dialog.
 */
package com.calderio.wifi.ui.channel;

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
import com.quavevia.gromoread.a.FullVideoAdManager;
import com.quavevia.gromoread.a.NativeAdHelper;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;

import java.util.List;
import java.util.Random;

public class NetSpeedupActivity extends IBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.header_view)
    ArcHeaderView header_view;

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
    @BindView(R.id.ll_itme1)
    LinearLayout ll_itme1;
    @BindView(R.id.ll_itme2)
    LinearLayout ll_itme2;
    @BindView(R.id.ll_itme3)
    LinearLayout ll_itme3;
    @BindView(R.id.ll_itme4)
    LinearLayout ll_itme4;

    @BindView(R.id.iv_wifi_scan1)
    ImageView iv_wifi_scan1;
    @BindView(R.id.iv_wifi_scan2)
    ImageView iv_wifi_scan2;
    @BindView(R.id.iv_wifi_scan3)
    ImageView iv_wifi_scan3;
    @BindView(R.id.iv_wifi_scan4)
    ImageView iv_wifi_scan4;

    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;

    @BindView(R.id.spin_kit1)
    SpinKitView spin_kit1;
    @BindView(R.id.spin_kit2)
    SpinKitView spin_kit2;
    @BindView(R.id.spin_kit3)
    SpinKitView spin_kit3;
    @BindView(R.id.spin_kit4)
    SpinKitView spin_kit4;

    @BindView(R.id.lt_wifi_dash1)
    LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.lt_wifi_dash2)
    LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.lt_wifi_dash3)
    LottieAnimationView lt_wifi_dash3;

    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    /**
     * Created only in loadAds when ads are enabled; otherwise it stays null, which the video close
     * and show-fail callbacks check before showing it.
     */
    CpNativeDialog cpNativeDialog;
    /**
     * Set by loadNativeAd and destroyed in onDestroy when it was set.
     */
    NativeAdHelper nativeAdManager;
    /**
     * Set by loadFullVideoAd; while it is null, showFullVideoAd does nothing.
     */
    FullVideoAdManager fullVideoAdManager;

    /**
     * Bound to the main looper, so every scheduled checklist step runs on the UI thread, where the
     * views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared in onDestroy; each delayed step checks it, so runnables that fire after destruction
     * leave the views alone.
     */
    private boolean activityAlive = true;
    /**
     * Read by the back icon and onKeyDown; only onAnimationEnd sets it, and nothing sets it back
     * to false.
     */
    private boolean speedupFinished = false; // 标记加速动画是否完成

    @Override
    protected void loadAds() {
        // The dialog is built before either load starts, so the video close and fail callbacks can
        // already show it; the full video is reported under position "16".
        if (ConfigUtil.isAdEnabled()) {
            cpNativeDialog = new CpNativeDialog(this);
            loadNativeAd(this, "YOUR_NATIVE_AD_UNIT_ID", ad_container, R.layout.native_ad_template);
            loadFullVideoAd(this, "", "16");
        }
    }

    @Override
    protected void initListeners() {
        // The back icon and the back key follow the same rule: both stay inert until the speedup
        // animation has ended.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the animation ends is ignored rather than queued.
                if (speedupFinished) {
                    finish();
                }
            }
        });
        //加速动画结束
        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set before the result views are updated, which unlocks back navigation from this
                // point on.
                speedupFinished = true;
                tv_speeduping.setText("加 速 完 成");
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_speedup_result.setVisibility(View.VISIBLE);
                // nextInt(30) returns 0 to 29, so the gain is 50 to 79; for example, a draw of 12
                // gives 62, which is passed through the speedup_result format with "%" appended.
                int speedupPercent = 50 + new Random().nextInt(30);
                tv_speedup_result.setText(String.format(getResources().getString(R.string.speedup_result), speedupPercent) + "%");
                // With ads on, the checklist is replaced by the native ad container, and the full
                // video is shown at once or flagged to show once it is ready.
                if(ConfigUtil.isAdEnabled()){
                    ll_item.setVisibility(View.GONE);
                    ad_container.setVisibility(View.VISIBLE);
                    showFullVideoAd(NetSpeedupActivity.this, "", "16");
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
        // Layout that holds every view the binding class looks up.
        return R.layout.activity_wifi_speedup;
    }

    @Override
    protected void initViews() {
        // Sets the header gradient between two fixed colours before the text and visibility setup.
        header_view.setGradientColors(Color.parseColor("#0D2F5A"), Color.parseColor("#243E94"));

        tv_title.setText("网络加速");
        tv_speeduping.setText("加 速 中...");
        // Starting state: in-progress label, result views hidden and every checklist row gone
        // until its scheduled step runs.
        rl_speedup_finish_signal.setVisibility(View.GONE);
        tv_speedup_result.setVisibility(View.GONE);
        LottieLoader.load(this, lt_wifi_speedup, "lottie/freewifi_speedup.json");

        tv_item1.setText("优化网络连接引擎");
        tv_item2.setText("优化网络多线程线路");
        tv_item3.setText("优化网络内存，减少网络丢包");
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the dash animations' space in the layout, so rows do
        // not shift when they appear.
        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);
        // 依次展示各优化项及其完成动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // All nested delays count from this step, which runs 2500 ms after initViews; rows
                // 1 to 4 appear at 2500, 2750, 3000 and 3250 ms, and their check icons at 3250,
                // 4000, 4750 and 5500 ms.
                if(activityAlive){
                    ll_itme1.setVisibility(View.VISIBLE);
                    // Animates row 1 from 0 to 1 dp, converted to pixels, over 500 ms.
                    LottieLoader.animateView(ll_itme1, 0.0f, DimensionUtils.dp2px(NetSpeedupActivity.this, 1.0), 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(activityAlive){
                                // Row 1 is done: the check icon replaces the spinner and its dash
                                // animation is loaded into the view that was kept invisible.
                                iv_wifi_scan1.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan1, 500);
                                spin_kit1.setVisibility(View.GONE);

                                lt_wifi_dash1.setVisibility(View.VISIBLE);
                                LottieLoader.load(NetSpeedupActivity.this, lt_wifi_dash1, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Row 2 is scheduled 250 ms after row 1, so the rows overlap while
                            // earlier ones are still spinning.
                            if(activityAlive) ll_itme2.setVisibility(View.VISIBLE);
                            if(activityAlive) LottieLoader.animateView(ll_itme2, 0.0f, DimensionUtils.dp2px(NetSpeedupActivity.this, 1.0), 500);
                        }
                    }, 250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(activityAlive){
                                // Row 2 finishes 1500 ms after this step, well after row 3 has
                                // appeared.
                                iv_wifi_scan2.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan2, 500);
                                spin_kit2.setVisibility(View.GONE);

                                lt_wifi_dash2.setVisibility(View.VISIBLE);
                                LottieLoader.load(NetSpeedupActivity.this, lt_wifi_dash2, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 1500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Row 3 appears 500 ms after row 1.
                            if(activityAlive) ll_itme3.setVisibility(View.VISIBLE);
                            if(activityAlive) LottieLoader.animateView(ll_itme3, 0.0f, DimensionUtils.dp2px(NetSpeedupActivity.this, 1.0), 500);
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Row 3 completes at 2250 ms with the same icon, spinner and dash
                            // sequence as the rows above.
                            if(activityAlive){
                                iv_wifi_scan3.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan3, 500);
                                spin_kit3.setVisibility(View.GONE);

                                lt_wifi_dash3.setVisibility(View.VISIBLE);
                                LottieLoader.load(NetSpeedupActivity.this, lt_wifi_dash3, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 2250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Row 4 appears last, 750 ms after row 1.
                            if(activityAlive) ll_itme4.setVisibility(View.VISIBLE);
                            if(activityAlive) LottieLoader.animateView(ll_itme4, 0.0f, DimensionUtils.dp2px(NetSpeedupActivity.this, 1.0), 500);
                        }
                    }, 750);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Row 4 gets only the icon and spinner swap; no fourth dash view
                            // exists, so nothing is loaded here.
                            if(activityAlive){
                                iv_wifi_scan4.setVisibility(View.VISIBLE);
                                LottieLoader.animateShow(iv_wifi_scan4, 500);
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
        // From here on, any pending handler step skips its view work, although its runnable is
        // still posted and runs.
        activityAlive = false;
        // Each manager exists only if its load method ran, which depends on ads being enabled.
        if (nativeAdManager != null) {
            nativeAdManager.destroy();
        }
        if (fullVideoAdManager != null) {
            fullVideoAdManager.destroy();
        }
    }


    /**
     * Skipping super.onKeyDown for back before the speedup ends stops the default back handling,
     * so the activity stays open; every other key, and back after the end, goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 加速动画未完成时，返回键无效，完成后可退出
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !speedupFinished) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示插屏广告
    public void showFullVideoAd(final Activity activity, final String adSource, final String adPosition){
        // The manager is null when ads are disabled, so this does nothing then.
        if (fullVideoAdManager != null) {
            // 获取全屏视频对象
            final TTFullVideoAd ttFullVideoAd = fullVideoAdManager.getFullVideoAd();
            // When the ad is not loaded, missing or not ready, it turns on the manager's
            // show-when-loaded flag instead of showing now.
            if (!fullVideoAdManager.isLoaded() || ttFullVideoAd == null || !ttFullVideoAd.isReady()) {
                fullVideoAdManager.setShowWhenLoaded(true);
            } else {
                // Show and click events are reported with the adPosition passed in, together with
                // the network platform, ad id and eCPM read from the manager's current ad.
                ttFullVideoAd.showFullAd(activity, new TTFullVideoAdListener() {
                    @Override
                    public void onFullVideoAdShow() {
                        // 全屏视频广告展示
                        if(fullVideoAdManager != null && fullVideoAdManager.getFullVideoAd() != null){
                            String platformName = ScreenManager.intToString(fullVideoAdManager.getFullVideoAd().getAdNetworkPlatformId());
                            String rit = fullVideoAdManager.getFullVideoAd().getAdNetworkRitId();
                            AppApi.addToponAdEvent(NetSpeedupActivity.this,
                                    "ad_show_page", "", adPosition, "YOUR_FULL_VIDEO_AD_UNIT_ID",
                                    "", platformName, rit, "1", fullVideoAdManager.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdClick() {
                        // 全屏视频广告点击
                        if(fullVideoAdManager != null && fullVideoAdManager.getFullVideoAd() != null){
                            String platformName = ScreenManager.intToString(fullVideoAdManager.getFullVideoAd().getAdNetworkPlatformId());
                            String rit = fullVideoAdManager.getFullVideoAd().getAdNetworkRitId();
                            AppApi.addToponAdEvent(NetSpeedupActivity.this,
                                    "ad_click_action", "", adPosition, "YOUR_FULL_VIDEO_AD_UNIT_ID",
                                    "", platformName, rit, "1", fullVideoAdManager.getFullVideoAd().getPreEcpm());
                        }
                    }

                    // Both the close and the show-fail handlers open the dialog, so the user
                    // reaches it whichever way the video ends.
                    @Override
                    public void onFullVideoAdClosed() {
                        // 全屏视频广告关闭
                        if(cpNativeDialog != null){
                            cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {
                        if(cpNativeDialog != null){
                            cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // 全屏视频广告播放完毕
                    }

                    @Override
                    public void onVideoError() {
                        // 全屏视频广告错误
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 全屏视频广告播放过程中被跳过
                    }
                });
            }
        }
    }

    //加载插屏广告
    public void loadFullVideoAd(Activity activity, String adSource, String adPosition){
        // Each call replaces the previous manager; the show-when-loaded flag starts false and only
        // showFullVideoAd turns it on.
        fullVideoAdManager = new FullVideoAdManager();
        fullVideoAdManager.setShowWhenLoaded(false);
        //广告位ID
        String adUnitId = "YOUR_FULL_VIDEO_AD_UNIT_ID";
        // The show, click, close and show-fail handlers repeat the ones passed to showFullAd,
        // reporting the same event names and adPosition.
        fullVideoAdManager.loadAd(activity, adUnitId, new FullVideoAdListener() {
            @Override
            public void onFullVideoAdLoad() {
                // 全屏视频广告加载
            }

            @Override
            public void onFullVideoAdShow() {
                // 全屏视频广告展示
                if(fullVideoAdManager != null && fullVideoAdManager.getFullVideoAd() != null){
                    String platformName = ScreenManager.intToString(fullVideoAdManager.getFullVideoAd().getAdNetworkPlatformId());
                    String rit = fullVideoAdManager.getFullVideoAd().getAdNetworkRitId();
                    AppApi.addToponAdEvent(NetSpeedupActivity.this,
                            "ad_show_page", "", adPosition, "YOUR_FULL_VIDEO_AD_UNIT_ID",
                            "", platformName, rit, "1", fullVideoAdManager.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdClick() {
                // 全屏视频广告点击
                if(fullVideoAdManager != null && fullVideoAdManager.getFullVideoAd() != null){
                    String platformName = ScreenManager.intToString(fullVideoAdManager.getFullVideoAd().getAdNetworkPlatformId());
                    String rit = fullVideoAdManager.getFullVideoAd().getAdNetworkRitId();
                    AppApi.addToponAdEvent(NetSpeedupActivity.this,
                            "ad_click_action", "", adPosition, "YOUR_FULL_VIDEO_AD_UNIT_ID",
                            "", platformName, rit, "1", fullVideoAdManager.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                // 全屏视频广告关闭
                if(cpNativeDialog != null){
                    cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // 全屏视频广告展示失败
                if(cpNativeDialog != null){
                    cpNativeDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                }
            }

            // A failed load is not retried, so a later showFullVideoAd only sets the
            // show-when-loaded flag.
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // 全屏视频广告加载失败
            }

            @Override
            public void onFullVideoCached() {
                // 全屏视频广告素材加载到本地
            }

            @Override
            public void onVideoComplete() {
                // 全屏视频广告播放完毕
            }

            @Override
            public void onVideoError() {
                // 全屏视频错误
            }

            @Override
            public void onSkippedVideo() {
                // 全屏视频广告播放过程中被跳过
            }


        });
    }

    //显示原生广告
    public void loadNativeAd(Activity activity, String adSource, FrameLayout container, int layoutId){
        nativeAdManager = new NativeAdHelper();
        // adSource is handed to the helper together with the container and template, and it is
        // reported as the unit id under the fixed position "15".
        nativeAdManager.loadAd(this, adSource, container, layoutId, new AdEventListener() {
            @Override
            public void onAdShow() {
                if(nativeAdManager != null && nativeAdManager.getNativeAd() != null){
                    String platformName = ScreenManager.intToString(nativeAdManager.getNativeAd().getAdNetworkPlatformId());
                    String rit = nativeAdManager.getNativeAd().getAdNetworkRitId();
                    // The show event is reported only when the helper still holds a native ad.
                    AppApi.addToponAdEvent(NetSpeedupActivity.this,
                            "ad_show_page", "", "15", adSource,
                            "", platformName, rit, "1", nativeAdManager.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onAdClick() {
                if(nativeAdManager != null && nativeAdManager.getNativeAd() != null){
                    String platformName = ScreenManager.intToString(nativeAdManager.getNativeAd().getAdNetworkPlatformId());
                    String rit = nativeAdManager.getNativeAd().getAdNetworkRitId();
                    AppApi.addToponAdEvent(NetSpeedupActivity.this,
                            "ad_click_action", "", "15", adSource,
                            "", platformName, rit, "1", nativeAdManager.getNativeAd().getPreEcpm());
                }
                // A click on the native ad reports the event and then closes the screen, even if
                // the speedup has not finished.
                finish();
            }

            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // After a failed load the container is hidden so the space stays empty; the
                // animation end sets it visible again while ads are enabled.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(AdError adError) {
            }

            @Override
            public void onVideoCompleted() {
            }

        });
    }
}
