/*
 * Wraps the application's WifiManager so screens can read scan results, check or turn on Wi-Fi and
 * start a scan. The Context arguments of the instance methods are not read; the manager is fixed
 * when the helper is built.
 */
package com.calderio.wifi.network;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi state and scanning; results arrive with the system's SCAN_RESULTS_AVAILABLE broadcast.
 */
public class WifiHelper {
    private final WifiManager wifiManager;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public List<ScanResult> getScanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        // Never returns null; an empty list stands in when the system has no results.
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    public boolean isWifiEnabled(Context context) {
        return wifiManager.isWifiEnabled();
    }

    public void startScan(Context context) {
        // Returns at once; the results come later with the broadcast.
        wifiManager.startScan();
    }

    public void enableWifi(Context context) {
        wifiManager.setWifiEnabled(true);
    }
}
