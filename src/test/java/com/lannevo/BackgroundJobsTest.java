/*
 * Robolectric tests of the app's background parts. They cover the keep-alive receiver and the
 * foreground notification it starts, and the battery receiver. They also cover the screen, unlock
 * and scan events handled once NotifyService is created, plus the Aes and SafeHandler helpers. The
 * time-gated tests first shift the default time zone so that local time is about noon, and @After
 * restores it through the zone field. fiveMinutesPass moves every stored long in sp_app_data back,
 * so rules keyed to past show times pass without waiting.
 */
package com.lannevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.ui.channel.BatteryMajorActivity;
import com.calderio.wifi.ui.channel.FreewifiConnectAct;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.channel.PowerConnectionReceiver;
import com.lannevo.ads.net.Aes;
import com.lannevo.ads.utils.SafeHandler;
import com.lannevo.notify.KeepAliveReceiver;
import com.lannevo.notify.NotifyService;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tool notification, the keep-alive broadcast, the low-battery page and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppTestBase {
    /**
     * The default zone from before atMidday changed it. It stays null when a test does not shift
     * the zone, and then restoreTimeZone leaves the zone alone.
     */
    private TimeZone zone;

    @Test
    public void keepAliveStartsTheToolNotificationWithItsShortcuts() {
        // Calls onReceive directly, skipping broadcast delivery, and the receiver is expected to
        // start NotifyService.
        new KeepAliveReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("com.lannevo.wifi.keepalive"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1, and the foreground notification is
        // read from the created service afterwards.
        NotifyService service = Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Four action buttons, the first of which must carry the label checked next.
        assertEquals(4, notification.actions.length);
        assertEquals("WIFI加速", notification.actions[0].title.toString());
        // An ongoing notification cannot be swiped away by the user.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void lowBatteryOpensTheBatteryPage() {
        atMidday();
        // Level 30 on a scale of 100 is 30%, and it must reach the page as the battery extra 30.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 100);
        new PowerConnectionReceiver().onReceive(RuntimeEnvironment.getApplication(), battery);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BatteryMajorActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(30, page.getIntExtra("battery", 0));
        // the next low-battery broadcast within 300 s shows nothing
        new PowerConnectionReceiver().onReceive(RuntimeEnvironment.getApplication(), battery);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void eachPhoneMomentOpensItsPageWithinTheDaysLimit() {
        atMidday();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(NotifyService.class).create();
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        // While the keyguard is locked, screen-on alone must open nothing.
        shadowOf(keyguard).setKeyguardLocked(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(keyguard).setKeyguardLocked(false);
        // The first unlock opens the unlock page and nothing else.
        Intent page = unlock(app);
        assertEquals(com.calderio.wifi.ui.locker.UnlockFinishActivity.class.getName(), page.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        com.calderio.wifi.ui.locker.UnlockFinishActivity prompt = Robolectric.buildActivity(
                com.calderio.wifi.ui.locker.UnlockFinishActivity.class, page).setup().get();
        // Its action button must start an activity carrying doaction wifi_speedup.
        prompt.findViewById(com.calderio.wifi.R.id.tv_outside_action).performClick();
        assertEquals("wifi_speedup", shadowOf(prompt).getNextStartedActivity().getStringExtra("doaction"));

        fiveMinutesPass(app);
        // With no networks in the scan results the scan event opens nothing. With one network
        // named Cafe, it opens the free Wi-Fi connect page.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        ScanResult network = new ScanResult();
        network.SSID = "Cafe";
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(network));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FreewifiConnectAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        fiveMinutesPass(app);
        // The second unlock page of the day, after another five minutes.
        assertEquals(com.calderio.wifi.ui.locker.UnlockFinishActivity.class.getName(), unlock(app).getComponent().getClassName());
        // the unlock page has had its two for today: the guide for a user who has not opened the app shows instead
        fiveMinutesPass(app);
        page = unlock(app);
        assertEquals(MainAct.class.getName(), page.getComponent().getClassName());
        assertEquals("outside", page.getStringExtra("fromAct"));
    }

    /**
     * The outside pages open only after 00:05 local time: the tests run in a time zone where it
     * is about noon.
     */
    private void atMidday() {
        zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour, so local time lands near noon. At 03:xx UTC
        // the zone is +9, giving 12:xx, and at 20:xx it is -8, which also gives 12:xx.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    @After
    public void restoreTimeZone() {
        if (zone != null) {
            TimeZone.setDefault(zone);
        }
    }

    /** The pages' stored show times move five minutes back, as if that time had passed. */
    private static void fiveMinutesPass(Context app) {
        // commit writes synchronously, so the next broadcast already reads the moved times.
        SharedPreferences prefs = app.getSharedPreferences("sp_app_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only long values are shifted, and values of any other type are left unchanged.
            if (entry.getValue() instanceof Long) {
                // 301000 ms is 301 s, one second past five minutes.
                editor.putLong(entry.getKey(), (Long) entry.getValue() - 301000L);
            }
        }
        editor.commit();
    }

    private static Intent unlock(android.app.Application app) {
        // Delivers USER_PRESENT and idles the main looper so the receivers handle it. It then
        // returns the next started activity, or null if none was started.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aesRoundTripsWithAFreshIv() {
        String a = Aes.encrypt("{\"gold\":90}");
        String b = Aes.encrypt("{\"gold\":90}");
        // The same text encrypted twice must give different output, and decryption still returns
        // the original.
        assertNotEquals(a, b);
        assertEquals("{\"gold\":90}", Aes.decryptResult(a));
        // Input that is not Base64, or Base64 that is not a valid ciphertext, gives the empty
        // string instead of throwing.
        assertEquals("", Aes.decryptResult("not base64!"));
        assertEquals("", Aes.decryptResult("YWJj"));
    }

    @Test
    public void safeHandlerPassesMessagesToALiveCallback() {
        final int[] seen = {0};
        Handler.Callback callback = msg -> {
            seen[0] = msg.what;
            return true;
        };
        new SafeHandler<>(callback).sendEmptyMessage(7);
        // The message is delivered only once the main looper idles, and the callback then sees
        // what equal to 7.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, seen[0]);
    }
}
