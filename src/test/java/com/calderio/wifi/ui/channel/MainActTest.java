package com.calderio.wifi.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.channel.fragment.EarnMoneyFragment;
import com.calderio.wifi.ui.channel.fragment.MySignFragment;
import com.calderio.wifi.ui.channel.fragment.NewsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActTest extends AppTestBase {

    private MainAct open(Intent intent) {
        return Robolectric.buildActivity(MainAct.class, intent).setup().get();
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        MainAct act = open(new Intent().putExtra("fromAct", "splash"));
        TabLayout tabs = act.findViewById(R.id.tabLayout);
        Class<?>[] expected = {null, EarnMoneyFragment.class, NewsFragment.class, MySignFragment.class};
        for (int i = 1; i < 4; i++) {
            tabs.getTabAt(i).select();
            waitFor(300);
            Fragment shown = act.getSupportFragmentManager().findFragmentById(R.id.content_container);
            assertEquals(expected[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void doactionOpensTheTool() throws Exception {
        MainAct act = open(new Intent().putExtra("doaction", "wifi_speedup"));
        act.onNewIntent(new Intent().putExtra("doaction", "junk_cleanup"));
        runFor(1000);
        Intent started = Shadows.shadowOf(act).getNextStartedActivity();
        while (started != null && !started.getComponent().getClassName().endsWith("CpuJwAnimActivity")) {
            started = Shadows.shadowOf(act).getNextStartedActivity();
        }
        assertEquals(3, started.getIntExtra("type", 0));
    }
}
