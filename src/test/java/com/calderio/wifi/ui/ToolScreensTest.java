/*
 * Runs each tool screen through its main action under Robolectric with AppTestBase's runFor,
 * waitFor, eventually and server. The speed test gets its received-byte totals from
 * ShadowTrafficStats and must reach its finished label both when the download works and when the
 * server is stopped. The animated screens go through playAnimations before their result text is
 * checked. Junk cleanup, phone speedup and battery pass an int extra "type" to the next screen,
 * and the tests read it back from the started Intent.
 */
package com.calderio.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.channel.BatteryMajorActivity;
import com.calderio.wifi.ui.channel.CpuJwActivity;
import com.calderio.wifi.ui.channel.CpuJwAnimActivity;
import com.calderio.wifi.ui.channel.JunkCleanupAct;
import com.calderio.wifi.ui.channel.NetSpeedupActivity;
import com.calderio.wifi.ui.channel.PhoneSpeedupAct;
import com.calderio.wifi.utils.SizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

/** The tool screens, each run through its main action. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Removes the returned intent from the shadow's queue, so each call yields the next launch.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Lottie reads its animation file on a worker thread, then plays it while its view is
     * visible. Robolectric never marks the window visible, so the test shows the drawable as a
     * phone's screen would, then lets the animation run to its end.
     */
    private static void playAnimations(Activity act) throws InterruptedException {
        com.airbnb.lottie.LottieAnimationView main = act.findViewById(R.id.lt_wifi_speedup);
        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for up to 10 s. If the composition never loads, the loop still ends
        // and the assertions that follow fail.
        while (main.getComposition() == null && System.currentTimeMillis() < end) {
            waitFor(50);
        }
        main.getDrawable().setVisible(true, false);
        // 12 s of looper time is enough for the animation to reach its end listener.
        runFor(12000);
    }

    @Test
    public void speedTestDownloadsFromTheServerAndEnds() throws Exception {
        // Baseline total of 500 MiB received. The test later adds exactly 1 MiB.
        ShadowTrafficStats.setTotalRxBytes(500 * 1024 * 1024);
        NetCesuActivity act = Robolectric.buildActivity(NetCesuActivity.class).setup().get();
        // tapped before the first sample, 2 s after the screen opens
        runFor(1900);
        act.findViewById(R.id.start_test_button).performClick();
        assertEquals("测速中", text(act, R.id.start_test_button));
        // A real sleep, because the rate is measured against wall-clock time. Only the looper
        // clock is advanced by runFor.
        Thread.sleep(1100);
        ShadowTrafficStats.setTotalRxBytes(501 * 1024 * 1024);
        runFor(200);
        // 8 Mb over the 1.1 s or more since the screen opened
        float download = Float.parseFloat(text(act, R.id.currently_down_speed_text).replace(" Mb/s", "").replace(',', '.'));
        assertTrue(download > 0 && download <= 8);
        assertTrue(eventually(() -> "测速完成".equals(text(act, R.id.start_test_button))));
        // The speed test also posts a cesu_action event report.
        assertTrue(server.reports.stream().anyMatch(r -> "cesu_action".equals(r.get("event"))));
        // ping's summary of this machine
        assertTrue(eventually(() -> text(act, R.id.packet_loss).matches("\\d+%")));
    }

    @Test
    public void aFailedDownloadEndsTheSpeedTestAndLeavingStopsSampling() throws Exception {
        // The controller is kept so the test can drive the lifecycle to destroy at the end.
        ActivityController<NetCesuActivity> screen = Robolectric.buildActivity(NetCesuActivity.class).setup();
        NetCesuActivity act = screen.get();
        act.findViewById(R.id.start_test_button).performClick();
        // Stopping the server right after the tap makes the download fail.
        server.stop();
        runFor(1500);
        assertTrue(eventually(() -> "测速完成".equals(text(act, R.id.start_test_button))));
        screen.pause().stop().destroy();
        // Once the screen is destroyed, no sampling message with what 1 is left queued on
        // speedHandler.
        assertFalse(act.speedHandler.hasMessages(1));
    }

    @Test
    public void wifiSpeedupShowsItsResultWhenTheAnimationEnds() throws Exception {
        WifiSpeedupActivity act = Robolectric.buildActivity(WifiSpeedupActivity.class).setup().get();
        playAnimations(act);
        assertEquals("加 速 完 成", text(act, R.id.tv_speeduping));
        // The result must be "网速提升" followed by exactly two digits and a percent sign.
        assertTrue(text(act, R.id.tv_speedup_result).matches("网速提升\\d\\d%"));
    }

    @Test
    public void networkSpeedupShowsItsResultWhenTheAnimationEnds() throws Exception {
        NetSpeedupActivity act = Robolectric.buildActivity(NetSpeedupActivity.class).setup().get();
        playAnimations(act);
        assertEquals("加 速 完 成", text(act, R.id.tv_speeduping));
    }

    @Test
    public void securityCheckFinishes() throws Exception {
        AnquanMonitorAct act = Robolectric.buildActivity(AnquanMonitorAct.class).setup().get();
        playAnimations(act);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_check_finish).getVisibility());
    }

    @Test
    public void junkCleanupScansThenCleansTheSelection() throws Exception {
        // A 3000-byte file in the cache directory gives the scan something to find.
        java.nio.file.Files.write(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "junk.tmp").toPath(), new byte[3000]);
        JunkCleanupAct act = Robolectric.buildActivity(JunkCleanupAct.class).setup().get();
        waitFor(300);
        runFor(2500);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_scan_finish).getVisibility());
        act.findViewById(R.id.tv_onekey_cleanup).performClick();
        Intent intent = next(act);
        // Junk cleanup launches CpuJwAnimActivity with type 3. Phone speedup uses 1 and battery
        // uses 2, as the later tests show.
        assertEquals(3, intent.getIntExtra("type", 0));
        // The result screen is built from the very intent that cleanup started.
        CpuJwAnimActivity result = Robolectric.buildActivity(CpuJwAnimActivity.class, intent).setup().get();
        runFor(2500);
        // The expected text is built from the static SizeUtils.cleanSize, the amount the cleanup
        // left there, rather than from a fixed number.
        assertEquals("已清理" + SizeUtils.formatSize(SizeUtils.cleanSize), text(result, R.id.tv_clean_result));
    }

    @Test
    public void phoneSpeedupListsAppsThenSpeedsUp() throws Exception {
        android.content.pm.PackageInfo game = new android.content.pm.PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new android.content.pm.ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.name = "Game";
        // Installing one package makes sure the speedup list has at least one app to show.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        PhoneSpeedupAct act = Robolectric.buildActivity(PhoneSpeedupAct.class).setup().get();
        runFor(3500);
        waitFor(300);
        assertTrue(((androidx.recyclerview.widget.RecyclerView) act.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        act.findViewById(R.id.tv_phone_speedup).performClick();
        assertEquals(1, next(act).getIntExtra("type", 0));
    }

    @Test
    public void batteryAndCpuScreensDoTheirWork() {
        BatteryMajorActivity battery = Robolectric.buildActivity(BatteryMajorActivity.class,
                new Intent().putExtra("battery", 50)).setup().get();
        // The expected remaining-time text is produced from the battery extra of 50.
        assertEquals("10小时0分钟", text(battery, R.id.tv_major_time));
        runFor(3500);
        battery.findViewById(R.id.tv_battery_major).performClick();
        assertEquals(2, next(battery).getIntExtra("type", 0));

        CpuJwActivity cpu = Robolectric.buildActivity(CpuJwActivity.class).setup().get();
        cpu.findViewById(R.id.tv_cpu_cool).performClick();
        runFor(2500);
        // Only the prefix is checked, since the rest of the CPU state text varies.
        assertTrue(text(cpu, R.id.tv_cpu_state).startsWith("已降温"));
    }
}
