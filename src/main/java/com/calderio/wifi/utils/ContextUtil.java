package com.calderio.wifi.utils;

import android.app.Activity;

public class ContextUtil {

    /**
     * True once the activity is finishing or destroyed, so its views must not be touched.
     */
    public static boolean isDestroyed(Activity activity) {
        // A null activity counts as gone, so callers need no separate null check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
