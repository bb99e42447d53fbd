package com.calderio.wifi.utils;

import android.content.Context;

import com.bytedance.msdk.api.TTMediationAdSdk;

/**
 * Starts the ad SDK once the user has agreed to the privacy terms.
 */
public class SdkInitializer {
    private static final String GROMORE_APP_ID = "YOUR_GROMORE_APP_ID";

    /**
     * Nothing here limits this to one call. The consent check and any run-once rule stay with the
     * caller.
     */
    public static void init(Context context) {
        TTMediationAdSdk.initialize(context, GROMORE_APP_ID);
    }
}
