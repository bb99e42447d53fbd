package com.calderio.wifi.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void dayKeysAndTheDailyStartTime() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 7, 23, 59, 59);
        assertEquals("2026-03-07", DateUtil.format(c.getTime(), DateUtil.DateFormat.ONLY_DAY));
        assertEquals(DateUtil.format(new Date(), DateUtil.DateFormat.ONLY_DAY), DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY));
        // ScreenManager appends a time to the day key and parses it back as a full time
        Date start = DateUtil.parse("2026-03-07" + " 00:05:00", DateUtil.DateFormat.ALL_TIME);
        c.setTime(start);
        assertEquals(7, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(5, c.get(Calendar.MINUTE));
        assertEquals("2026-03-07 00:05:00", DateUtil.format(start, DateUtil.DateFormat.ALL_TIME));
    }

    @Test
    public void fenAreShownAsYuan() {
        assertEquals("0.3", MoneyFormat.format(30));
        assertEquals("1.5", MoneyFormat.format(150));
        assertEquals("100", MoneyFormat.format(10000));
        assertEquals("0.05", MoneyFormat.format(Float.valueOf(5)));
    }

    @Test
    public void sizesCarryTheUnitThatTheJunkScreenSplitsOff() {
        assertEquals("0B", SizeUtils.formatSize(0));
        assertEquals("1023B", SizeUtils.formatSize(1023));
        assertEquals("1.5KB", SizeUtils.formatSize(1536));
        assertEquals("12.5MB", SizeUtils.formatSize(12 * 1024 * 1024 + 512 * 1024));
        assertEquals("2GB", SizeUtils.formatSize(2L * 1024 * 1024 * 1024));
    }
}
