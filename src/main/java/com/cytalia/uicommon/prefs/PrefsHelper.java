/*
 * put and get use DEFAULT_FILE, while putToFile and getFromFile take any file name. Writes pick
 * the editor method from the value's runtime type, and reads pick the getter from the default's
 * runtime type. A value must therefore be read back with a default of the same type it was written
 * with.
 */
package com.cytalia.uicommon.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed SharedPreferences access: a value is stored by its own type and read back typed like the
 * default that the caller passes (Integer, Long, Float, String or Boolean).
 */
public class PrefsHelper {
    static final String DEFAULT_FILE = "sp_app_data";

    public static void put(Context context, String key, Object value) {
        putToFile(context, DEFAULT_FILE, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getFromFile(context, DEFAULT_FILE, key, defaultValue);
    }

    public static void putToFile(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        // Any value these checks do not match, such as a Double, is stored as its toString text:
        // 1.5 becomes "1.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value is passed to putString as null, which removes the key from the file.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after a put sees the new value.
        editor.apply();
    }

    public static Object getFromFile(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, fileName);
        // The default's type decides the getter: get(context, key, 0L) reads a long, get(context,
        // key, 0) an int.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A null default falls through to here and reads a string, which gives null when the key
        // is absent.
        return sp.getString(key, (String) defaultValue);
    }

    static SharedPreferences prefs(Context context, String fileName) {
        return context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
