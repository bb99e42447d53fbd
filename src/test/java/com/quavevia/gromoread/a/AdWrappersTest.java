/*
 * Drives the app's reward-video, full-screen video, native and splash ad wrappers under
 * Robolectric and checks the callbacks they deliver. Each test builds a resumed activity and runs
 * SdkInitializer.init in setUp. It then starts a load and advances the main looper with runFor so
 * that delayed SDK callbacks fire. Every listener appends a short tag to the shared events list,
 * and each test compares that whole list. So the order of callbacks matters, and so does the
 * absence of extra ones. tearDown clears the static load error so that a forced failure stays in
 * the test that set it.
 */
package com.quavevia.gromoread.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.calderio.wifi.R;
import com.calderio.wifi.config.AdConfig;
import com.calderio.wifi.utils.SdkInitializer;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;
import com.quavevia.gromoread.b.RewardVideoAdListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ad wrappers on the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    private Activity activity;
    /**
     * The shared callback log. JUnit 4 builds a new test instance per method, so each test starts
     * with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the wrappers get a live
        // activity.
        activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        SdkInitializer.init(activity);
    }

    @After
    public void tearDown() {
        // The field is static and lives for the whole JVM. Without this reset, the error forced in
        // loadFailuresReachTheCaller would make every later load fail.
        TTMediationAdSdk.standInLoadError = null;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then. Callbacks
     * posted with a delay fire only inside this call, never on their own.
     */
    private void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Only load, load failure, show, verify and close append tags. The other callbacks are no-ops,
     * so they never change the asserted sequence.
     */
    private RewardVideoAdListener rewardListener() {
        return new RewardVideoAdListener() {
            public void onRewardedAdShow() { events.add("show"); }
            public void onRewardedAdClosed() { events.add("closed"); }
            // Records the error code so a test can check that it reaches the listener unchanged,
            // e.g. "fail:20005".
            public void onRewardVideoLoadFail(AdError adError) { events.add("fail:" + adError.code); }
            public void onRewardVideoCached() { }
            public void onRewardVideoAdLoad() { events.add("loaded"); }
            public void onSkippedVideo() { }
            public void onRewardClick() { }
            public void onRewardedAdShowFail(AdError errorCode) { }
            public void onVideoComplete() { }
            public void onVideoError() { }
            // Records the reward's rewardVerify() result, so a verified reward logs "verify:true".
            public void onRewardVerify(RewardItem rewardItem) { events.add("verify:" + rewardItem.rewardVerify()); }
        };
    }

    @Test
    public void rewardVideoPlaysToAVerifiedRewardThenCloses() {
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.load(activity, "946732562", rewardListener());
        runFor(3000);
        // There is no setShouldShow call here, so the test expects the ad to play straight after
        // loading, all within 3000 ms.
        assertEquals(List.of("loaded", "show", "verify:true", "closed"), events);
        assertNotNull(loader.getRewardAd());
    }

    @Test
    public void aRewardVideoThatArrivesTooLateIsNotShown() {
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.load(activity, "946732562", rewardListener());
        // Called after load() but before the looper runs, so the load result is still pending. The
        // expected list then holds only "loaded": an ad that arrives after the flag is cleared is
        // loaded but never shown.
        loader.setShouldShow(false);
        runFor(3000);
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void loadFailuresReachTheCaller() {
        // Makes both loads below fail with this code. The reward listener should log it verbatim.
        TTMediationAdSdk.standInLoadError = new AdError(20005, "no fill");
        new RewardVideoLoader().load(activity, "946732562", rewardListener());
        FullVideoAdManager full = new FullVideoAdManager();
        full.loadAd(activity, "946732559", fullListener());
        runFor(1000);
        // The reward loader was started first, so its failure is expected ahead of the full-video
        // failure.
        assertEquals(List.of("fail:20005", "full-fail"), events);
        assertTrue(!full.isLoaded());
    }

    private FullVideoAdListener fullListener() {
        return new FullVideoAdListener() {
            public void onFullVideoAdShow() { events.add("full-show"); }
            public void onVideoComplete() { }
            public void onFullVideoAdLoad() { events.add("full-loaded"); }
            public void onFullVideoCached() { }
            public void onSkippedVideo() { }
            public void onVideoError() { }
            public void onFullVideoAdClosed() { events.add("full-closed"); }
            public void onFullVideoAdShowFail(AdError adError) { }
            // Unlike the reward listener, this one logs no error code, only that the load failed.
            public void onFullVideoLoadFail(AdError adError) { events.add("full-fail"); }
            public void onFullVideoAdClick() { }
        };
    }

    @Test
    public void fullVideoShowsWhenLoadedOnlyIfAsked() {
        FullVideoAdManager shown = new FullVideoAdManager();
        shown.loadAd(activity, "946732559", fullListener());
        runFor(3000);
        assertEquals(List.of("full-loaded", "full-show", "full-closed"), events);

        // The second manager's callbacks must be checked on their own, so the log from the first
        // half is dropped.
        events.clear();
        FullVideoAdManager kept = new FullVideoAdManager();
        // Set before loadAd, so when the load completes the ad is kept ready instead of shown.
        kept.setShowWhenLoaded(false);
        kept.loadAd(activity, "946732559", fullListener());
        runFor(3000);
        assertEquals(List.of("full-loaded"), events);
        assertTrue(kept.isLoaded() && kept.getFullVideoAd().isReady());
    }

    @Test
    public void nativeAdIsRenderedIntoTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        NativeAdHelper helper = new NativeAdHelper();
        helper.loadAd(activity, "946732557", container, R.layout.feed_native_ad_item, new AdEventListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdLoadedFial(AdError adError) { events.add("fail"); }
            public void onAdLoaded(List<TTNativeAd> ads) { events.add("loaded"); }
            public void onVideoCompleted() { }
            public void onVideoError(AdError adError) { }
            public void onVideoPause() { }
            public void onVideoResume() { }
            public void onVideoStart() { }
        });
        runFor(500);
        // Exactly one child is expected: the inflated ad layout and nothing else.
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.tv_listitem_ad_title);
        assertEquals(helper.getNativeAd().getTitle(), title.getText().toString());
        // The click is expected after load and show, giving the three-tag sequence below.
        container.findViewById(R.id.btn_listitem_creative).performClick();
        assertEquals(List.of("loaded", "show", "click"), events);
    }

    @Test
    public void appNativeHelperRendersWhenAsked() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Fully qualified because the unqualified NativeAdHelper above resolves to this test's own
        // package, com.quavevia.gromoread.a.
        com.calderio.wifi.ui.fragment.dialog.ad.NativeAdHelper helper = new com.calderio.wifi.ui.fragment.dialog.ad.NativeAdHelper();
        // With rendering turned off before the load, the container must still be empty after 500
        // ms.
        helper.setShouldRender(false);
        helper.load(activity, "YOUR_NATIVE_AD_ID", container, R.layout.ad_cp_image_container, null);
        runFor(500);
        assertEquals(0, container.getChildCount());
        // Rendering the already loaded ad by hand should fill the container and show the ad's
        // title.
        helper.renderFeedView(activity, container, R.layout.ad_cp_image_container, helper.getNativeAd(), null);
        assertEquals(helper.getNativeAd().getTitle(), ((TextView) container.findViewById(R.id.ad_title)).getText().toString());
    }

    @Test
    public void splashAdShowsInItsContainerAndIsDismissed() {
        FrameLayout container = new FrameLayout(activity);
        SplashAdManager.getInstance().loadSplashAd(activity, "YOUR_SPLASH_AD_UNIT_ID", AdConfig.primarySplashAdId, AdConfig.primarySplashPlatformId, container,
                new TTSplashAdListener() {
                    public void onAdClicked() { }
                    public void onAdShow() { events.add("show"); }
                    public void onAdShowFail(AdError adError) { }
                    public void onAdSkip() { }
                    public void onAdDismiss() { events.add("dismiss"); }
                }, new TTSplashAdLoadCallback() {
                    public void onSplashAdLoadFail(AdError adError) { events.add("fail"); }
                    public void onSplashAdLoadSuccess() {
                        events.add("loaded");
                        // The test shows the ad itself from the load callback, so the later "show"
                        // and "dismiss" depend on this call.
                        SplashAdManager.getInstance().getSplashAd().showAd(container);
                    }
                    public void onAdLoadTimeout() { }
                });
        // Splash gets the longest wait, 5000 ms, enough for load, show and dismiss in the expected
        // order.
        runFor(5000);
        assertEquals(List.of("loaded", "show", "dismiss"), events);
        assertEquals(1, container.getChildCount());
    }
}
