/*
 * Returns the channel from the app's own manifest meta-data, or "official" when it is absent.
 */
package com.calderio.wifi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app-store channel that the build wrote into the manifest's QD_CHANNEL_ID meta-data.
 */
public class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "official";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get returns an Object, which is an Integer when the manifest value is numeric, so
            // String.valueOf handles both forms.
            if (info.metaData != null && info.metaData.get("QD_CHANNEL_ID") != null) {
                return String.valueOf(info.metaData.get("QD_CHANNEL_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Also reached when the meta-data or the key is missing.
        return DEFAULT_CHANNEL;
    }
}
