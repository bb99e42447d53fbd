package com.cytalia.uicommon.utils;

import android.content.Context;

/**
 * Fills a string resource's format arguments.
 */
public class ResFormatter {

    public static String format(Context context, int resId, Object... args) {
        // Uses the default locale. A format that does not match args throws an
        // IllegalFormatException.
        return String.format(context.getString(resId), args);
    }
}
