/*
 * Robolectric tests of the Wi-Fi list tab in the main activity. scanned grants location, turns
 * Wi-Fi on and gives three scan results to the shadow WifiManager. It then opens the main activity
 * and broadcasts that scan results are ready, so each test starts with a filled list. The tests
 * connect with a password saved to preferences and check that leaving the tab removes one scan
 * listener. They also drive the free Wi-Fi unlock through its dialog, its reward video and its
 * ad-event report.
 */
package com.calderio.wifi.ui.channel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.calderio.wifi.ui.channel.MainAct;
import com.cytalia.uicommon.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Wi-Fi list tab: scan results, connecting with a password, and the free Wi-Fi unlock. */
@RunWith(RobolectricTestRunner.class)
public class WifiListJobTest extends AppTestBase {

    private MainAct scanned() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The platform hands scan results only to apps holding a location permission, so the
        // permission is granted before anything reads them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        List<ScanResult> results = new ArrayList<>();
        // Each row is the SSID, the capabilities and the signal level in dBm. The input is not
        // sorted (-75 comes before -60), so the order of the list has to come from the app.
        String[][] nets = {{"CMCC-home", "[WPA2-PSK-CCMP][ESS]", "-45"}, {"TP-LINK_5G", "[WPA2-PSK-CCMP][ESS]", "-75"}, {"Cafe", "[ESS]", "-60"}};
        for (String[] n : nets) {
            ScanResult r = new ScanResult();
            r.SSID = n[0];
            r.capabilities = n[1];
            r.level = Integer.parseInt(n[2]);
            results.add(r);
        }
        shadowOf(wifi).setScanResults(results);
        // The results are set before the activity opens, and the scan-ready broadcast comes after
        // it.
        MainAct act = Robolectric.buildActivity(MainAct.class, new Intent().putExtra("fromAct", "splash")).setup().get();
        waitFor(300);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        waitFor(300);
        return act;
    }

    @Test
    public void scanListsNetworksStrongestFirstAndConnectsWithAPassword() throws Exception {
        MainAct act = scanned();
        RecyclerView list = act.findViewById(R.id.wifi_list2);
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates child views only during layout, so it is measured and laid out at
        // 1080 by 1000 before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_ssid);
        // CMCC-home has the strongest level, -45, so it must come first.
        assertEquals("CMCC-home", first.getText().toString());

        // Tapping the secured network's row must open a dialog tagged wifi_password.
        list.getChildAt(0).findViewById(R.id.rl_root).performClick();
        runFor(100);
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("wifi_password");
        ((EditText) dialog.getDialog().findViewById(R.id.edPassword)).setText("12345678");
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        // The password is stored under the SSID followed by wifi_password.
        assertTrue(eventually(() -> "12345678".equals(PrefsHelper.get(act, "CMCC-homewifi_password", ""))));
        // leaving the tab stops its scan listener
        int listening = scanListeners();
        ((com.google.android.material.tabs.TabLayout) act.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Switching to tab 1 must lower the scan listener count by exactly one.
        runFor(300);
        assertEquals(listening - 1, scanListeners());
    }

    @Test
    public void freeWifiUnlockRunsARewardVideo() throws Exception {
        MainAct act = scanned();
        FreeWifiAdFragment tab = (FreeWifiAdFragment) act.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Calls the adapter directly with the secured network's SSID instead of tapping its row.
        tab.adapter.unlockFreeWifi("TP-LINK_5G");
        runFor(100);
        assertTrue(act.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.calderio.wifi.ui.fragment.dialog.FreewifiUnlockDialog));
        runFor(1600);
        runFor(2000);
        // Passes once a report to /report/ad-event tagged scene 40 has reached the server.
        assertTrue(eventually(() -> server.reports.stream().anyMatch(r -> "/report/ad-event".equals(r.get("path")) && "40".equals(r.get("scene")))));
    }

    @Test
    public void anUnlockBeforeTheDelayedLoadCountsOneAttempt() throws Exception {
        MainAct act = scanned();
        FreeWifiAdFragment tab = (FreeWifiAdFragment) act.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Sets standInLoadError to a no-fill AdError before the unlock is requested.
        TTMediationAdSdk.standInLoadError = new AdError(1, "no fill");
        tab.adapter.unlockFreeWifi("TP-LINK_5G");
        // Idles the main looper repeatedly for 6.5 s of real time, sleeping 10 ms between passes,
        // rather than advancing the looper's clock.
        long end = System.currentTimeMillis() + 6500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One attempt is counted after the delayed load has had time to run. The second check,
        // after a further run, shows that no late count arrives.
        assertEquals(1, PrefsHelper.get(act, "freewifi_unlock_times", 0));
        runFor(1600);
        assertEquals(1, PrefsHelper.get(act, "freewifi_unlock_times", 0));
    }
}
