/*
 * Each method wraps PrefsHelper.put or get on its default file and casts the result to the type of
 * the default passed in.
 */
package com.cytalia.uicommon.prefs;

import android.content.Context;

/**
 * Typed getters and setters over the same preferences file as {@link PrefsHelper}.
 */
public class PreferenceHelper {

    public static void putString(Context context, String key, String value) {
        PrefsHelper.put(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return (String) PrefsHelper.get(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        PrefsHelper.put(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        // The default is boxed to a Long, so PrefsHelper reads with getLong and the cast matches;
        // a key stored under another type makes SharedPreferences throw ClassCastException.
        return (Long) PrefsHelper.get(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return (Integer) PrefsHelper.get(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsHelper.put(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return (Boolean) PrefsHelper.get(context, key, defaultValue);
    }
}
