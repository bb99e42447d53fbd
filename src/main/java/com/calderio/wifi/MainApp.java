package com.calderio.wifi;

import android.content.Context;

import com.calderio.wifi.base.BaseApp;

/**
 * The application. {@link #holder} gives the app context to code that has none of its own.
 */
public class MainApp extends BaseApp {
    public static MainApp holder;
    /** False turns off every page that the app shows from outside itself. */
    public static boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        holder = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
