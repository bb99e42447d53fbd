/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.TTNetworkRequestInfo;

/** A splash ad: a plain panel shown in the container for 3 s, then dismissed. */
public class TTSplashAd extends StandInAd {
    private final Activity activity;
    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot, fallback network and timeout are ignored here, so the load never ends by timing
     * out as in the real SDK; only the test's failure switch in deliver decides the result.
     */
    public void loadAd(AdSlot adSlot, TTNetworkRequestInfo fallback, final TTSplashAdLoadCallback callback, int timeoutMs) {
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onSplashAdLoadSuccess();
            }
        }, new LoadFailure() {
            @Override
            public void onFailed(AdError error) {
                callback.onSplashAdLoadFail(error);
            }
        });
    }

    public void showAd(ViewGroup container) {
        TextView panel = new TextView(activity);
        panel.setText("广告");
        panel.setTextColor(Color.WHITE);
        panel.setTextSize(28);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.parseColor("#E65100"));
        container.removeAllViews();
        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        later(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onAdShow();
                }
            }
        }, 0);
        later(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onAdDismiss();
                }
            }
        }, 3000);
    }
}
