/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

/** A rewarded video that loads, plays through to a verified reward (1 s) and closes (1.5 s). */
public class TTRewardAd extends StandInAd {
    private boolean ready;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        deliver(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        }, new LoadFailure() {
            @Override
            public void onFailed(AdError error) {
                callback.onRewardVideoLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        ready = false;
        later(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdShow();
            }
        }, 0);
        later(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem(true));
            }
        }, 1000);
        later(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdClosed();
            }
        }, 1500);
    }
}
