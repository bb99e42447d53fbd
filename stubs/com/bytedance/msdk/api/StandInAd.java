/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api;

import java.util.ArrayList;
import java.util.List;

/** What every stand-in ad reports: served by the Pangle adapter (platform 1). */
public abstract class StandInAd {
    protected final String ritId;
    protected boolean destroyed;

    protected StandInAd(String ritId) {
        this.ritId = ritId;
    }

    /**
     * Always 1 here, whatever the ad; the SDK reports the network that actually served it.
     */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<String> getAdLoadInfoList() {
        List<String> infos = new ArrayList<>();
        infos.add("pangle:" + ritId);
        return infos;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Runs on the main looper; a test's failure switch turns the load into an error. */
    protected static void deliver(final Runnable onLoaded, final LoadFailure onFailed) {
        TTMediationAdSdk.post(new Runnable() {
            @Override
            public void run() {
                AdError error = TTMediationAdSdk.standInLoadError;
                if (error != null) {
                    onFailed.onFailed(error);
                } else {
                    onLoaded.run();
                }
            }
        });
    }

    protected static void later(Runnable r, long ms) {
        TTMediationAdSdk.postDelayed(r, ms);
    }

    protected interface LoadFailure {
        void onFailed(AdError error);
    }
}
