/*
 * Runs the app from launch to its home screen with StartDriver.runToMain against a local backend.
 * The test checks which home activity and how many tabs the backend config's ad flag produces.
 */
package com.calderio.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import com.calderio.wifi.R;
import com.calderio.wifi.StartDriver;
import com.calderio.wifi.TestBackend;
import com.calderio.wifi.ui.channel.MainAct;
import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adsOnLeadsToTheFourTabHome() throws Exception {
        server = TestBackend.start();
        // The callback passed to runToMain ignores every name and view it is given.
        Activity main = StartDriver.runToMain((name, view) -> { });
        assertTrue(main instanceof MainAct);
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        // Launching with ads on sends an install report of type 1.
        assertTrue(server.reports.stream().anyMatch(r -> "/report/install".equals(r.get("path")) && "1".equals(r.get("type"))));
    }

    @Test
    public void adsOffLeadsToTheTwoTabHome() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/config.json")), StandardCharsets.UTF_8);
        Path noAds = Files.createTempFile("config", ".json");
        // The text replacement matches only the exact spacing "\"ad\": \"1\"". If the file were
        // formatted differently, the copy would keep ads on.
        Files.write(noAds, json.replace("\"ad\": \"1\"", "\"ad\": \"0\"").getBytes(StandardCharsets.UTF_8));
        server = TestBackend.start(noAds);
        Activity main = StartDriver.runToMain((name, view) -> { });
        // With ads off, the home screen is MainActivity with 2 tabs, instead of MainAct with 4.
        assertTrue(main instanceof MainActivity);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
    }
}
