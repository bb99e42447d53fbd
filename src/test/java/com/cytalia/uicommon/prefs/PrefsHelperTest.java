/*
 * Robolectric tests of the shared-preferences helpers. PrefsHelper.get returns the stored value in
 * the type of the default passed in, and PreferenceHelper reads and writes the same store.
 * putToFile and getFromFile keep a named file apart from that store.
 */
package com.cytalia.uicommon.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void valuesComeBackTypedLikeTheDefault() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A key that is missing returns the default.
        assertEquals(0, PrefsHelper.get(ctx, "sp_signin_day_count", 0));
        PrefsHelper.put(ctx, "sp_signin_day_count", 3);
        PrefsHelper.put(ctx, "sp_signin_lastday", 1700000000000L);
        PrefsHelper.put(ctx, "FIRST_SPLASH_AD", false);
        PrefsHelper.put(ctx, "sp_outerid", "abc");
        assertEquals(3, (int) PrefsHelper.get(ctx, "sp_signin_day_count", 0));
        // The long default selects the long read, so 1700000000000, which is past int range, comes
        // back intact.
        assertEquals(1700000000000L, (long) (Long) PrefsHelper.get(ctx, "sp_signin_lastday", 0L));
        assertEquals(false, PrefsHelper.get(ctx, "FIRST_SPLASH_AD", true));
        assertEquals("abc", PrefsHelper.get(ctx, "sp_outerid", ""));
        // PreferenceHelper reads and writes the same store
        assertEquals("abc", PreferenceHelper.getString(ctx, "sp_outerid", ""));
        PreferenceHelper.putLong(ctx, "outsideatc_last_showtime", 5L);
        assertEquals(5L, PrefsHelper.get(ctx, "outsideatc_last_showtime", 0L));
    }

    @Test
    public void namedFilesAreKeptApart() {
        Context ctx = RuntimeEnvironment.getApplication();
        PrefsHelper.putToFile(ctx, "sp_baseinfo_file", "first_install_app", false);
        assertEquals(false, PrefsHelper.getFromFile(ctx, "sp_baseinfo_file", "first_install_app", true));
        // The same key in the default store is still unset, so the default true comes back.
        assertEquals(true, PrefsHelper.get(ctx, "first_install_app", true));
    }
}
