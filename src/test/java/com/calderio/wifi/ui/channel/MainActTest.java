/*
 * Robolectric tests of the main activity. Each one builds it through open with an intent extra. It
 * then either drives the tab bar or hands the activity a second intent. The checks cover the
 * fragment in the content container, the pages of the nested pager, or the activity started next.
 * The tab tests call waitFor between selections before they query the fragment manager.
 */
package com.calderio.wifi.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned
     * instance already has its views inflated.
     */
    private MainAct open(Intent intent) {
        return Robolectric.buildActivity(MainAct.class, intent).setup().get();
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        MainAct act = open(new Intent().putExtra("fromAct", "splash"));
        TabLayout tabs = act.findViewById(R.id.tabLayout);
        // Indexed by tab position. Slot 0 is null and never read because the loop starts at tab 1,
        // which keeps expected[i] lined up with getTabAt(i).
        Class<?>[] expected = {null, EarnMoneyFragment.class, NewsFragment.class, MySignFragment.class};
        for (int i = 1; i < 4; i++) {
            tabs.getTabAt(i).select();
            waitFor(300);
            Fragment shown = act.getSupportFragmentManager().findFragmentById(R.id.content_container);
            assertEquals(expected[i], shown.getClass());
            // isShown also needs every ancestor to be visible, so this catches a fragment that was
            // added but sits under a hidden container.
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void newsTabShowsEachPagesOwnChannelAfterComingBack() throws Exception {
        MainAct act = open(new Intent().putExtra("fromAct", "splash"));
        TabLayout tabs = act.findViewById(R.id.tabLayout);
        // Goes to tab 2, away to tab 1 and back again, so the pager is checked after its host
        // fragment returns, not only on its first display.
        tabs.getTabAt(2).select();
        waitFor(300);
        tabs.getTabAt(1).select();
        waitFor(300);
        tabs.getTabAt(2).select();
        waitFor(300);
        NewsFragment news = (NewsFragment) act.getSupportFragmentManager().findFragmentById(R.id.content_container);
        ViewPager pager = news.getView().findViewById(R.id.view_pager);
        assertEquals(19, pager.getAdapter().getCount());
        assertEquals("资讯频道 1022", feedOf(pager, 0));
        // Passing true animates the page change, so the pause is longer to let the scroll finish
        // before page 1's view is read.
        pager.setCurrentItem(1, true);
        waitFor(500);
        assertEquals("资讯频道 1001", feedOf(pager, 1));
    }

    /** The text of the one feed that the page shows. */
    private static String feedOf(ViewPager pager, int page) {
        // getItem is called on the adapter directly and its view is then read, so the test relies
        // on the adapter returning the instance the pager holds; a new fragment would have no
        // view.
        Fragment content = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        assertTrue(content.getView().isShown());
        ViewGroup feeds = content.getView().findViewById(R.id.ll_cpuad_layout);
        // Exactly one child must sit in the feed container, so a feed that was added twice fails
        // here.
        assertEquals(1, feeds.getChildCount());
        // Reads the first child of that single feed, which must be a TextView.
        return ((TextView) ((ViewGroup) feeds.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void doactionOpensTheTool() throws Exception {
        MainAct act = open(new Intent().putExtra("doaction", "wifi_speedup"));
        // The activity starts with one doaction, then onNewIntent delivers another, so the check
        // is that the later request is the one acted on.
        act.onNewIntent(new Intent().putExtra("doaction", "junk_cleanup"));
        runFor(1000);
        Intent started = Shadows.shadowOf(act).getNextStartedActivity();
        // Skips any other started activities until one whose class name ends in CpuJwAnimActivity.
        // If none is found, started ends up null and the next line throws.
        while (started != null && !started.getComponent().getClassName().endsWith("CpuJwAnimActivity")) {
            started = Shadows.shadowOf(act).getNextStartedActivity();
        }
        assertEquals(3, started.getIntExtra("type", 0));
    }
}
