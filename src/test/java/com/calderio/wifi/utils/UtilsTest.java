/*
 * Robolectric tests of small helpers: reading the device id behind the phone-state permission,
 * formatting and parsing dates for day keys, and formatting money amounts and file sizes.
 */
package com.calderio.wifi.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void theDeviceIdIsReadOnlyWithThePhoneStatePermission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // Before the permission is granted the id comes back as the empty string, not as an
        // exception.
        assertEquals("", ScreenManager.getDeviceId(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", ScreenManager.getDeviceId(app));
    }

    @Test
    public void dayKeysAndTheDailyStartTime() {
        Calendar c = Calendar.getInstance();
        // One second before midnight, to check that the day part is not rounded into the next day.
        c.set(2026, Calendar.MARCH, 7, 23, 59, 59);
        assertEquals("2026-03-07", DateUtil.format(c.getTime(), DateUtil.DateFormat.ONLY_DAY));
        assertEquals(DateUtil.format(new Date(), DateUtil.DateFormat.ONLY_DAY), DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY));
        // ScreenManager appends a time to the day key and parses it back as a full time
        Date start = DateUtil.parse("2026-03-07" + " 00:05:00", DateUtil.DateFormat.ALL_TIME);
        c.setTime(start);
        // Parsed in the default zone, the string gives day 7 and minute 5, and formatting it
        // returns the same text.
        assertEquals(7, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(5, c.get(Calendar.MINUTE));
        assertEquals("2026-03-07 00:05:00", DateUtil.format(start, DateUtil.DateFormat.ALL_TIME));
    }

    @Test
    public void fenAreShownAsYuan() {
        // Amounts are in fen, 100 to a yuan: 30 becomes 0.3, 150 becomes 1.5 and 10000 becomes
        // 100. Trailing zeros are dropped, and so is the point on a whole number.
        assertEquals("0.3", MoneyFormat.format(30));
        assertEquals("1.5", MoneyFormat.format(150));
        assertEquals("100", MoneyFormat.format(10000));
        // The Float overload keeps a second decimal place, so 5 becomes 0.05.
        assertEquals("0.05", MoneyFormat.format(Float.valueOf(5)));
    }

    @Test
    public void sizesCarryTheUnitThatTheJunkScreenSplitsOff() {
        // Values below 1024 stay in B, and the unit follows the number with no space. 1536 is
        // 1.5KB, 12 MiB plus 512 KiB is 12.5MB, and 2 GiB shows with no decimal as 2GB.
        assertEquals("0B", SizeUtils.formatSize(0));
        assertEquals("1023B", SizeUtils.formatSize(1023));
        assertEquals("1.5KB", SizeUtils.formatSize(1536));
        assertEquals("12.5MB", SizeUtils.formatSize(12 * 1024 * 1024 + 512 * 1024));
        assertEquals("2GB", SizeUtils.formatSize(2L * 1024 * 1024 * 1024));
    }
}
