/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import java.util.ArrayList;
import java.util.List;

public class TTUnifiedNativeAd extends StandInAd {
    private final Activity activity;

    public TTUnifiedNativeAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    /** Loads one self-rendered large-image ad, ready to render. */
    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        deliver(new Runnable() {
            @Override
            public void run() {
                List<TTNativeAd> ads = new ArrayList<>();
                ads.add(new TTNativeAd(activity, ritId));
                callback.onAdLoaded(ads);
            }
        }, new LoadFailure() {
            @Override
            public void onFailed(AdError error) {
                callback.onAdLoadedFial(error);
            }
        });
    }
}
