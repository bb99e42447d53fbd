package com.calderio.wifi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Makes a toast on the application context; the caller shows it.
     */
    public static Toast makeText(Context context, String text, int duration) {
        // The application context lets the toast outlive the calling activity without holding on
        // to it.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
