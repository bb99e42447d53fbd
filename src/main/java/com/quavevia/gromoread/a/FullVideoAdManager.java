/*
 * Wraps a mediation SDK full-screen video ad. loadAd records the activity (weakly), the code id
 * and the listener. It then loads at once if the SDK config has loaded, or registers
 * configCallback to load once the config arrives. The load callback updates loaded, passes each
 * result to the listener and, if showWhenLoaded is still set and the ad is ready, calls show. show
 * relays the show-time events to that same listener, and destroy unregisters the config callback
 * and releases the current ad.
 */
package com.quavevia.gromoread.a;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.quavevia.gromoread.b.FullVideoAdListener;
import com.quavevia.gromoread.c.UserIdProvider;
import com.quavevia.gromoread.d.VideoOptions;

import java.lang.ref.WeakReference;

import base.debug.app.log.Logger;

/**
 * Loads a full-screen video ad and, when asked to (the default), shows it as soon as it has
 * loaded. Show-time events go to the same listener as the load result.
 */
public class FullVideoAdManager {
    private static final String TAG = "TTMediationSDK" + FullVideoAdManager.class.getSimpleName();

    private TTFullVideoAd fullVideoAd;
    /**
     * Set to true on load or cache and to false on a failed load; neither showing nor destroy
     * resets it.
     */
    private boolean loaded;
    /**
     * This flag is read when the load finishes, not when it starts. Calling
     * setShowWhenLoaded(false) any time before then still stops the automatic show.
     */
    private boolean showWhenLoaded = true;
    private String codeId;
    /**
     * Held weakly so that waiting for the config does not keep a closed activity in memory.
     * configLoad skips the load if the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private FullVideoAdListener callback;

    /**
     * Replays the fields saved by the latest loadAd. A second loadAd made before the config
     * arrives therefore replaces the first request's code id and listener.
     */
    private final TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            if (activityRef != null && activityRef.get() != null) {
                loadFullVideoAd(activityRef.get(), codeId, callback);
            }
        }
    };

    public TTFullVideoAd getFullVideoAd() {
        return fullVideoAd;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setShowWhenLoaded(boolean showWhenLoaded) {
        this.showWhenLoaded = showWhenLoaded;
    }

    public void loadAd(Activity activity, String codeId, FullVideoAdListener callback) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.callback = callback;
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadFullVideoAd(activity, codeId, callback);
        } else {
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private void loadFullVideoAd(final Activity activity, String codeId, final FullVideoAdListener callback) {
        // getFullVideoAd returns this newest ad object, even before its load has finished.
        fullVideoAd = new TTFullVideoAd(activity, codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(VideoOptions.buildVideoOption())
                .setUserID(UserIdProvider.getUserId(activity))
                .setOrientation(1)
                .build();
        fullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                loaded = false;
                Logger.log(TAG, "load full video ad error : " + adError.code + ", " + adError.message);
                if (callback != null) {
                    callback.onFullVideoLoadFail(adError);
                }
            }

            @Override
            public void onFullVideoAdLoad() {
                // loaded is set and the listener is told before the automatic show starts. The
                // listener's onFullVideoAdLoad therefore comes before any show event.
                loaded = true;
                if (callback != null) {
                    callback.onFullVideoAdLoad();
                }
                // If the ad is not ready at this moment, no show is attempted here later.
                // onFullVideoCached only updates loaded and forwards the event.
                if (showWhenLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
                    show(activity, callback);
                }
            }

            @Override
            public void onFullVideoCached() {
                loaded = true;
                if (callback != null) {
                    callback.onFullVideoCached();
                }
            }
        });
    }

    /**
     * Each show-time event goes straight to the listener when the listener is non-null; nothing
     * here changes loaded.
     */
    private void show(Activity activity, final FullVideoAdListener callback) {
        fullVideoAd.showFullAd(activity, new TTFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                if (callback != null) {
                    callback.onFullVideoAdShow();
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                if (callback != null) {
                    callback.onFullVideoAdShowFail(adError);
                }
            }

            @Override
            public void onFullVideoAdClick() {
                if (callback != null) {
                    callback.onFullVideoAdClick();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                if (callback != null) {
                    callback.onFullVideoAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (callback != null) {
                    callback.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (callback != null) {
                    callback.onVideoError();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }
        });
    }

    public void destroy() {
        // Unregistering first means a config that arrives after destroy cannot start a fresh load.
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        // fullVideoAd stays null while no load has started, for example while still waiting for
        // the config.
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
    }
}
