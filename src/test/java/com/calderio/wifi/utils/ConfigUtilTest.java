/*
 * Plain JUnit tests of the config lookups, with no Android runner. They set the static
 * BaseApp.commonConfig directly and read it through ConfigUtil. The @After hook resets that static
 * to null, since it outlives each test and would otherwise carry into the next one.
 */
package com.calderio.wifi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calderio.wifi.base.BaseApp;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

public class ConfigUtilTest {

    @After
    public void clear() {
        BaseApp.commonConfig = null;
    }

    @Test
    public void findsActivitiesAndSwitchesInTheCachedConfig() throws Exception {
        // The path is relative to the working directory, so the test has to run from the module
        // root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/config.json")), StandardCharsets.UTF_8);
        // SplashAct caches the config as Gson JSON and reads it back when offline
        CommonConfig parsed = new Gson().fromJson(json, CommonConfig.class);
        // Parses, writes back and parses again, so the lookups are checked on the re-read copy.
        BaseApp.commonConfig = new Gson().fromJson(new Gson().toJson(parsed), CommonConfig.class);

        assertEquals("888", ConfigUtil.getActivityConfig("10004").getDetail().get(0).getNum());
        assertEquals("5", ConfigUtil.getActivityConfig("10003").getDetail().get(0).getCondition());
        assertEquals(4, ConfigUtil.getWithdrawBean("10001").getDetail().size());
        // An id that is not in the config gives null rather than throwing.
        assertNull(ConfigUtil.getActivityConfig("99999"));
        assertTrue(ConfigUtil.isAdEnabled());
        assertFalse(ConfigUtil.isPrivacyDialogEnabled());
        assertEquals(3, ConfigUtil.getSigninCloseSeconds());
    }

    @Test
    public void withoutConfigEverythingIsOff() {
        // With commonConfig null, lookups return null and switches are off, while the close
        // seconds fall back to 3.
        assertNull(ConfigUtil.getActivityConfig("10004"));
        assertNull(ConfigUtil.getWithdrawBean("10001"));
        assertFalse(ConfigUtil.isAdEnabled());
        assertFalse(ConfigUtil.isWithdrawEnabled());
        assertFalse(ConfigUtil.isOutsideEnabled());
        assertEquals(3, ConfigUtil.getRedbagCloseSeconds());
        // A fresh CommonConfig that is not null but has nothing filled in must still give the same
        // off and null answers.
        BaseApp.commonConfig = new CommonConfig();
        assertFalse(ConfigUtil.isSigninEnabled());
        assertNull(ConfigUtil.getActivityConfig("10001"));
    }
}
