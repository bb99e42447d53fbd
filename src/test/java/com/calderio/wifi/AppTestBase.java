package com.calderio.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.calderio.wifi.base.BaseApp;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;

/**
 * A running app after the splash screen: the stand-in backend, the server config as the splash
 * screen leaves it, and the terms agreed.
 */
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startApp() throws Exception {
        server = TestBackend.start();
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/config.json")), StandardCharsets.UTF_8);
        // Set before SDK init, so init sees the config as if the splash screen had loaded it.
        BaseApp.commonConfig = new Gson().fromJson(json, CommonConfig.class);
        com.calderio.wifi.utils.SdkInitializer.init(MainApp.holder);
    }

    @After
    public void stopApp() {
        server.stop();
        // Static state is cleared so one test's config or injected load error does not reach the
        // next test.
        BaseApp.commonConfig = null;
        com.bytedance.msdk.api.TTMediationAdSdk.standInLoadError = null;
    }

    protected static void runFor(long ms) {
        // Advances the looper's own clock and runs due tasks. No real time passes, so network
        // replies cannot arrive meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The broadcast receivers that a scan result reaches. */
    protected static int scanListeners() {
        // Counts registered receivers, so a test can check whether a scan listener is still
        // registered.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new android.content.Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)).size();
    }

    /** Runs the main looper while network replies arrive, until the condition holds (10 s at most). */
    protected static boolean eventually(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Uses the real clock, unlike runFor, with a 10 s cap.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            waitFor(20);
        }
        // Checked once more after the deadline, so a condition met on the last round still counts.
        return condition.getAsBoolean();
    }

    /** Lets network replies arrive and runs the main looper meanwhile, for real milliseconds. */
    protected static void waitFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper 20 ms and sleeps 10 ms of real time, so looper time
            // runs up to twice as fast. For example, waitFor(100) advances it at most about 200
            // ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
