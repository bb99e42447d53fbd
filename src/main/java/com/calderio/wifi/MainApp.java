package com.calderio.wifi;

import android.content.Context;

import com.calderio.wifi.base.BaseApp;
import com.calderio.wifi.utils.SdkInitializer;
import com.cytalia.uicommon.prefs.PrefsHelper;

/**
 * The application. {@link #holder} gives the app context to code that has none of its own.
 */
public class MainApp extends BaseApp {
    /**
     * Null until onCreate runs. HttpClient checks for this before it reads the device id.
     */
    public static MainApp holder;
    /** False turns off every page that the app shows from outside itself. */
    public static boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything started below can already reach the app context through it.
        holder = this;
        // After the first run the user has agreed to the terms, so the SDKs start with the app.
        if (!(boolean) PrefsHelper.getFromFile(this, "sp_baseinfo_file", "first_install_app", true)) {
            SdkInitializer.init(this);
        }
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
