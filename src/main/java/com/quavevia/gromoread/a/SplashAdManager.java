/*
 * Keeps one process-wide splash ad: loadSplashAd replaces any previous TTSplashAd, attaches the
 * caller's listener, and requests an ad with a 1080x1920 image size and a network request info
 * picked from sdkPlatformId.
 */
package com.quavevia.gromoread.a;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.baidu.BaiduNetworkRequestInfo;
import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;

public class SplashAdManager {
    private static final String TAG = "TTMediationSDK" + SplashAdManager.class.getCanonicalName();

    private static final String PANGLE_APPID = "YOUR_PANGLE_APP_ID";
    private static final String GDT_APPID = "YOUR_GDT_APP_ID";
    private static final String KS_APPID = "YOUR_KS_APP_ID";
    private static final String BAIDU_APPID = "YOUR_BAIDU_APP_ID";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static SplashAdManager instance;

    /**
     * The unsynchronized first check skips the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static SplashAdManager getInstance() {
        if (null == instance) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    private TTSplashAd splashAd;
    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * Releases the current ad but keeps the reference, so getSplashAd still returns it afterwards.
     */
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    public void loadSplashAd(Activity activity, String adId, String gmAdId, String sdkPlatformId, ViewGroup container, TTSplashAdListener listener, TTSplashAdLoadCallback loadCallback) {


        // A null adId returns before anything is touched, so the previous splash ad stays alive.
        if (adId == null) {
            return;
        }

        //开始加载开屏广告, in place of the one held before
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = new TTSplashAd(activity, adId);
        //设置开屏广告监听器
        splashAd.setTTAdSplashListener(listener);

        //设置开屏期望的图片尺寸，
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAdSize(1080, 1920)
                .build();

        TTNetworkRequestInfo requestInfo;
        // String matching on sdkPlatformId: "15", "8", "28" and "22" select the Pangle, Gdt, Ks
        // and Baidu request info, and any other value falls back to Pangle; each pairs that
        // network's app id constant with gmAdId.
        if (sdkPlatformId.equals("15")){
            requestInfo = new PangleNetworkRequestInfo(PANGLE_APPID, gmAdId);
        }else if (sdkPlatformId.equals("8")){
            requestInfo = new GdtNetworkRequestInfo(GDT_APPID, gmAdId);
        }else if (sdkPlatformId.equals("28")){
            requestInfo = new KsNetworkRequestInfo(KS_APPID, gmAdId);
        }else if (sdkPlatformId.equals("22")){
            requestInfo = new BaiduNetworkRequestInfo(BAIDU_APPID, gmAdId);
        }else {
            requestInfo = new PangleNetworkRequestInfo(PANGLE_APPID, gmAdId);
        }
        // The load result goes to loadCallback, while show events go to the listener set above.
        splashAd.loadAd(adSlot, requestInfo, loadCallback, 6000);
    }
}
