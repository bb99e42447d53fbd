package com.calderio.wifi.base;

import android.app.Application;

import com.cytalia.uicommon.netearn.entity.CommonConfig;

/**
 * Holds the server config for the whole app once the splash screen has fetched or restored it.
 */
public class BaseApp extends Application {
    /**
     * Null until the splash screen fills it, so readers have to allow for that.
     */
    public static CommonConfig commonConfig;
}
