/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

/** A full-screen video that loads, plays to its end (1 s) and closes (1.5 s). */
public class TTFullVideoAd extends StandInAd {
    private boolean ready;

    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadFullAd(AdSlot adSlot, final TTFullVideoAdLoadCallback callback) {
        deliver(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onFullVideoAdLoad();
                callback.onFullVideoCached();
            }
        }, new LoadFailure() {
            @Override
            public void onFailed(AdError error) {
                callback.onFullVideoLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showFullAd(Activity activity, final TTFullVideoAdListener listener) {
        ready = false;
        later(new Runnable() {
            @Override
            public void run() {
                listener.onFullVideoAdShow();
            }
        }, 0);
        later(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
            }
        }, 1000);
        later(new Runnable() {
            @Override
            public void run() {
                listener.onFullVideoAdClosed();
            }
        }, 1500);
    }
}
