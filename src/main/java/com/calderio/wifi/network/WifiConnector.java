/*
 * Reads a network's security from the last scan's capability string, builds a WifiConfiguration
 * for it and joins the network on a new thread. connect posts both connecting messages on the
 * caller's thread first. The worker then turns Wi-Fi on if needed, adds and enables the network,
 * and only when both steps succeed does it save the password of a secured network and post
 * connected. A failed step posts nothing further.
 */
package com.calderio.wifi.network;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.calderio.wifi.MainApp;
import com.cytalia.uicommon.prefs.PrefsHelper;

import java.util.List;

/**
 * Joins a Wi-Fi network with a password, on a worker thread. It tells the caller's handler what
 * happens, with the SSID as obj: 2 connecting (header), 1 connecting (toast), 0 connected. A
 * password that worked is saved under SSID + "wifi_password" for the next time.
 */
public class WifiConnector {
    public static final int MSG_CONNECTED = 0;
    public static final int MSG_CONNECTING = 1;
    public static final int MSG_CONNECTING_HEADER = 2;

    public enum SecurityType {
        NONE, WEP, WPA
    }

    private final WifiManager wifiManager;
    private final Handler handler;

    public WifiConnector(WifiManager wifiManager, Handler handler) {
        this.wifiManager = wifiManager;
        this.handler = handler;
    }

    /**
     * The security of the network with this SSID in the last scan: WEP, WPA (any WPA or WPA2/3
     * variant) or NONE.
     */
    public static SecurityType getSecurityType(Context context, String ssid) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Only the last scan is searched, so a network not scanned yet reads as NONE.
        List<ScanResult> results = wm.getScanResults();
        if (results != null) {
            for (ScanResult r : results) {
                // The first result with this SSID decides; other access points sharing the name
                // are not checked.
                if (ssid != null && ssid.equals(r.SSID)) {
                    return typeOf(r.capabilities);
                }
            }
        }
        return SecurityType.NONE;
    }

    static SecurityType typeOf(String capabilities) {
        if (capabilities == null) {
            return SecurityType.NONE;
        }
        // WEP is tested first, so a string naming both WEP and WPA counts as WEP.
        if (capabilities.contains("WEP")) {
            return SecurityType.WEP;
        }
        // Example: "[WPA2-PSK-CCMP][ESS]" contains PSK, so WPA; "[ESS]" alone falls through to
        // NONE. SAE covers WPA3 personal networks.
        if (capabilities.contains("PSK") || capabilities.contains("WPA") || capabilities.contains("SAE")) {
            return SecurityType.WPA;
        }
        return SecurityType.NONE;
    }

    public void connect(final String ssid, final String password, final SecurityType type) {
        // Sent before the thread starts, so the handler gets both ahead of any connected message.
        send(MSG_CONNECTING_HEADER, ssid);
        send(MSG_CONNECTING, ssid);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
                // addNetwork returns -1 when the system rejects the configuration.
                int networkId = wifiManager.addNetwork(configuration(ssid, password, type));
                // Passing true disables the other configured networks so that this one is chosen.
                if (networkId != -1 && wifiManager.enableNetwork(networkId, true)) {
                    wifiManager.reconnect();
                    // Open networks have no password to keep, and holder is null before the
                    // application has started.
                    if (type != SecurityType.NONE && MainApp.holder != null) {
                        PrefsHelper.put(MainApp.holder.getContext(), ssid + "wifi_password", password);
                    }
                    // Sent once the join has been requested; reconnect does not wait for the link
                    // to come up.
                    send(MSG_CONNECTED, ssid);
                }
            }
        }).start();
    }

    static WifiConfiguration configuration(String ssid, String password, SecurityType type) {
        WifiConfiguration config = new WifiConfiguration();
        // Quotes mark the SSID and keys as text; without them WifiConfiguration reads the values
        // as hex.
        config.SSID = "\"" + ssid + "\"";
        switch (type) {
            case WEP:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case WPA:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        return config;
    }

    private void send(int what, String ssid) {
        // With no handler, connect still runs but reports nothing.
        if (handler != null) {
            Message msg = handler.obtainMessage(what, ssid);
            handler.sendMessage(msg);
        }
    }
}
