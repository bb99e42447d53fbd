/*
 * Shows a Snackbar message anchored on the given view, for either the long or the short standard
 * duration.
 */
package com.cytalia.uicommon.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class TipUtils {
    public static void showLong(View view, String content) {
        Snackbar.make(view, content, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view, String content) {
        Snackbar.make(view, content, Snackbar.LENGTH_SHORT).show();
    }
}
