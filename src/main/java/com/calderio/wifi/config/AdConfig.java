package com.calderio.wifi.config;

/**
 * Ad settings. The splash keys name the fallback network's ad id and its platform ("15" Pangle,
 * "8" GDT, "28" KS, "22" Baidu); the flags are filled from the server config.
 */
public class AdConfig {
    public static String primarySplashAdId = "YOUR_PANGLE_SPLASH_AD_ID";
    public static String primarySplashPlatformId = "15";
    public static String secondarySplashAdId = "YOUR_GDT_SPLASH_AD_ID";
    public static String secondarySplashPlatformId = "8";

    /** Config "10020" detail[1..3]; flagB "0" asks for the unlock dialog before a withdrawal video. */
    public static String flagA;
    public static String flagB;
    public static String flagC;
    /** "0" means download-type ads, which change the reward texts. */
    public static String adType;
    /** Set once the user has pressed Home. */
    public static boolean homePressed;
}
