package com.lannevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.ui.channel.BatteryMajorActivity;
import com.calderio.wifi.ui.channel.PowerConnectionReceiver;
import com.lannevo.ads.net.Aes;
import com.lannevo.ads.utils.SafeHandler;
import com.lannevo.notify.KeepAliveReceiver;
import com.lannevo.notify.NotifyService;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The tool notification, the keep-alive broadcast, the low-battery page and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppTestBase {

    @Test
    public void keepAliveStartsTheToolNotificationWithItsShortcuts() {
        new KeepAliveReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("com.lannevo.wifi.keepalive"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        NotifyService service = Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(4, notification.actions.length);
        assertEquals("WIFI加速", notification.actions[0].title.toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void lowBatteryOpensTheBatteryPage() {
        Calendar c = Calendar.getInstance();
        long sinceMidnight = (c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L) * 1000;
        if (sinceMidnight < 6 * 60 * 1000) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(7));
        }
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
    public void unlockingThePhoneShowsTheSpeedupPrompt() {
        Calendar c = Calendar.getInstance();
        if ((c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) < 6) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(7));
        }
        Robolectric.buildService(NotifyService.class).create();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.calderio.wifi.ui.locker.UnlockFinishActivity.class.getName(), page.getComponent().getClassName());
        com.calderio.wifi.ui.locker.UnlockFinishActivity prompt = Robolectric.buildActivity(
                com.calderio.wifi.ui.locker.UnlockFinishActivity.class, page).setup().get();
        prompt.findViewById(com.calderio.wifi.R.id.tv_outside_action).performClick();
        assertEquals("wifi_speedup", shadowOf(prompt).getNextStartedActivity().getStringExtra("doaction"));
    }

    @Test
    public void aesRoundTripsWithAFreshIv() {
        String a = Aes.encrypt("{\"gold\":90}");
        String b = Aes.encrypt("{\"gold\":90}");
        assertNotEquals(a, b);
        assertEquals("{\"gold\":90}", Aes.decryptResult(a));
    }

    @Test
    public void safeHandlerPassesMessagesToALiveCallback() {
        final int[] seen = {0};
        Handler.Callback callback = msg -> {
            seen[0] = msg.what;
            return true;
        };
        new SafeHandler<>(callback).sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, seen[0]);
    }
}
