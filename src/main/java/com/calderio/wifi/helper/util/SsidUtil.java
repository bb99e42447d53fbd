/*
 * Reads the connected network's SSID from WifiManager, turning null and the system's unknown
 * marker into an empty string and removing the double quotes Android puts around UTF-8 names.
 */
package com.calderio.wifi.helper.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class SsidUtil {
    /**
     * What the system reports when no network is connected or the app lacks location access.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * The SSID of the connected Wi-Fi without quotes, or "" when none is connected.
     */
    public static String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The length check keeps a lone quote from being cut: "\"" starts and ends with a quote
        // but has length 1.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
