/*
 * Checks WifiConnector against Robolectric's shadow WifiManager. The security type of an SSID is
 * read from its scan result's capabilities string. Connecting sends progress messages to a
 * Handler, adds a configured network and stores the password in preferences.
 */
package com.calderio.wifi.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cytalia.uicommon.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    /**
     * Only SSID, capabilities and signal level are set. The fixed level of -55 dBm just makes each
     * entry a plausible scan result.
     */
    private static ScanResult scan(String ssid, String capabilities) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = capabilities;
        r.level = -55;
        return r;
    }

    @Test
    public void securityTypeComesFromTheScannedCapabilities() {
        List<ScanResult> results = new ArrayList<>();
        results.add(scan("home", "[WPA2-PSK-CCMP][ESS]"));
        results.add(scan("old", "[WEP][ESS]"));
        results.add(scan("cafe", "[ESS]"));
        results.add(scan("new", "[RSN-SAE-CCMP][ESS]"));
        shadowOf(wifiManager).setScanResults(results);
        assertEquals(WifiConnector.SecurityType.WPA, WifiConnector.getSecurityType(context, "home"));
        assertEquals(WifiConnector.SecurityType.WEP, WifiConnector.getSecurityType(context, "old"));
        assertEquals(WifiConnector.SecurityType.NONE, WifiConnector.getSecurityType(context, "cafe"));
        // "[RSN-SAE-CCMP]" contains no "WPA" token, yet it still maps to WPA.
        assertEquals(WifiConnector.SecurityType.WPA, WifiConnector.getSecurityType(context, "new"));
        // An SSID missing from the scan results falls back to NONE rather than failing.
        assertEquals(WifiConnector.SecurityType.NONE, WifiConnector.getSecurityType(context, "absent"));
    }

    @Test
    public void connectingReportsEachStepAndKeepsThePassword() throws Exception {
        List<String> steps = new ArrayList<>();
        // Records each message as "what:obj", in the order the main looper delivers it.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                steps.add(msg.what + ":" + msg.obj);
            }
        };
        new WifiConnector(wifiManager, handler).connect("home", "12345678", WifiConnector.SecurityType.WPA);
        // connect posts its messages asynchronously. The loop idles the paused main looper and
        // sleeps for up to 5 s until three steps have arrived.
        long end = System.currentTimeMillis() + 5000;
        while (steps.size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The steps arrive with what values 2, 1 and 0, in that order, and each carries the SSID.
        assertEquals(List.of("2:home", "1:home", "0:home"), steps);
        // The configured SSID is wrapped in double quotes, which is how WifiConfiguration stores a
        // plain-text SSID.
        assertEquals("\"home\"", wifiManager.getConfiguredNetworks().get(0).SSID);
        // The password is stored under the key homewifi_password for the SSID home.
        assertEquals("12345678", PrefsHelper.get(context, "homewifi_password", ""));
    }
}
