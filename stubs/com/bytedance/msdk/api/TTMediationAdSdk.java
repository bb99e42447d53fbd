/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    /** Set only by tests: every ad load then fails with this error. */
    public static AdError standInLoadError;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean initialized;

    public static void initialize(Context context, String appId) {
        initialized = true;
        for (final TTSettingConfigCallback callback : new ArrayList<>(callbacks)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callbacks.contains(callback)) {
                        callback.configLoad();
                    }
                }
            });
        }
    }

    /** The stand-in has its config once the SDK is initialized. */
    public static boolean configLoadSuccess() {
        return initialized;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }
}
