/*
 * Exercises the coin-earning flows end to end through MainAct's tabs, the sign-in dialog, the quiz
 * and the swipe-video and news screens. The tests check /user/gold-record reports on the local
 * server, along with app state kept in ConfigUtil, ScreenManager and PrefsHelper. runFor advances
 * the main looper so that timed steps such as reward videos, countdowns and loops can complete,
 * and eventually waits for reports that arrive asynchronously.
 */
package com.calderio.wifi.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ways to earn coins: coin boxes, sign-in, quiz, swipe videos and news reading. */
@RunWith(RobolectricTestRunner.class)
public class EarnJobsTest extends AppTestBase {

    /**
     * Starts MainAct with fromAct "splash", selects the given tab and waits 500 ms before the test
     * reads that tab's fragment.
     */
    private MainAct home(int tab) throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class, new Intent().putExtra("fromAct", "splash")).setup().get();
        ((TabLayout) act.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        waitFor(500);
        return act;
    }

    /**
     * True once any gold-record report carries the given reward name.
     */
    private boolean serverGot(String name) {
        return server.reports.stream().anyMatch(r -> "/user/gold-record".equals(r.get("path")) && name.equals(r.get("name")));
    }

    @Test
    public void coinBoxPaysAfterAVerifiedRewardVideo() throws Exception {
        MainAct act = home(1);
        Fragment earn = act.getSupportFragmentManager().findFragmentById(R.id.content_container);
        View box = earn.getView().findViewById(R.id.coin_box_one);
        // goldTotal is a static field, so the test compares it against its own value read just
        // before the click rather than a fixed number.
        int before = ConfigUtil.goldTotal;
        box.performClick();
        runFor(1200);
        runFor(2000);
        assertTrue(eventually(() -> serverGot("主页顶部视频奖励")));
        // The top coin box adds exactly 50 gold.
        assertEquals(before + 50, ConfigUtil.goldTotal);
        // A top float view with index 0 is shown after the reward.
        assertTrue(ScreenManager.isTopFloatViewShown(act, 0));
        // the quiz's total stands in the quiz row
        assertEquals("200金币", ((TextView) earn.getView().findViewById(R.id.task_layout_four).findViewById(R.id.redbag_total)).getText().toString());
    }

    @Test
    public void signInFromMyTabPaysTheFirstDay() throws Exception {
        MainAct act = home(3);
        Fragment my = act.getSupportFragmentManager().findFragmentById(R.id.content_container);
        my.getView().findViewById(R.id.top_sign_btn).performClick();
        runFor(100);
        // The sign-in dialog is found by its fragment tag, signin_fragment.
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("signin_fragment");
        // leftLayout is the plain sign-in that pays "普通签到奖励". The doubled-sign-in test below taps
        // rightLayout instead.
        dialog.getDialog().findViewById(R.id.leftLayout).performClick();
        runFor(3000);
        assertTrue(eventually(() -> serverGot("普通签到奖励")));
        assertTrue(ScreenManager.isSigninToday());
        // the interstitial after the reward shows once its ad has loaded
        DialogFragment ad = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("interstitial_ad");
        assertTrue(ad.getDialog().isShowing());
        // The interstitial must hold at least one ad view in its container, not just be open.
        assertTrue(((android.view.ViewGroup) ad.getDialog().findViewById(R.id.adContainer)).getChildCount() > 0);
    }

    @Test
    public void aDoubledSignInPastTheRewardListClosesQuietly() throws Exception {
        // a three-day reward list, on the fourth day of a streak
        java.util.List<?> rewards = ConfigUtil.getActivityConfig("10005").getDetail();
        // Cuts the reward list to its first three entries, so a fourth day of the streak has no
        // entry.
        rewards.subList(3, rewards.size()).clear();
        // Runs twice, once from tab 1's sign-in row and once from tab 3's button, so both entry
        // points are covered.
        for (int tab : new int[]{1, 3}) {
            // Each pass resets the streak to 3 days, last signed in exactly 24 h ago, so both
            // passes start from the same state.
            PrefsHelper.put(RuntimeEnvironment.getApplication(), "sp_signin_lastday", System.currentTimeMillis() - 24 * 3600 * 1000L);
            PrefsHelper.put(RuntimeEnvironment.getApplication(), "sp_signin_day_count", 3);
            MainAct act = home(tab);
            View page = act.getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
            page.findViewById(tab == 1 ? R.id.ll_qiandao_layout : R.id.top_sign_btn).performClick();
            runFor(100);
            DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("signin_fragment");
            dialog.getDialog().findViewById(R.id.rightLayout).performClick();
            runFor(1200);
            runFor(2000);
            runFor(1500);
            // The count still advances to 4 even though the reward list has no fourth day.
            assertEquals(4, PrefsHelper.get(act, "sp_signin_day_count", 0));
        }
    }

    @Test
    public void quizPaysForARightAnswer() throws Exception {
        Intent intent = new Intent().putExtra("reward", "20").putExtra("rewardLimitNum", "10")
                .putExtra("card_type", -6).putExtra("card_type_name", "答题赚金币").putExtra("scenario", "");
        AnswerGetcouponActivity act = Robolectric.buildActivity(AnswerGetcouponActivity.class, intent).setup().get();
        // answer blocks until this question's title is showing, so each call also checks the order
        // of the questions.
        answer(act, "中国的首都是哪座城市？", R.id.ll_b);
        assertTrue(eventually(() -> serverGot("答题赚金币")));
        answer(act, "一年有多少个月？", R.id.ll_c);
        answer(act, "水的化学式是什么？", R.id.ll_a);
        // a multi-choice question pays once both right options are picked
        answer(act, "下列哪些是哺乳动物？", R.id.ll_a, R.id.ll_c);
        // Four right answers give four reports with the same name that was passed as
        // card_type_name.
        assertTrue(eventually(() -> server.reports.stream().filter(r -> "答题赚金币".equals(r.get("name"))).count() == 4));
    }

    /**
     * Waits for the given title, then clicks each option id in turn. A multi-choice question
     * passes more than one id.
     */
    private void answer(AnswerGetcouponActivity act, String question, int... options) throws Exception {
        TextView title = act.findViewById(R.id.ft_q_title);
        assertTrue(eventually(() -> question.equals(title.getText().toString())));
        for (int option : options) {
            act.findViewById(option).performClick();
        }
    }

    @Test
    public void swipeVideosPayAfterThreeLoops() throws Exception {
        Intent intent = new Intent().putExtra("loopNum", 50).putExtra("couponTotal", 5);
        CouponCenterSwipeVideoAct act = Robolectric.buildActivity(CouponCenterSwipeVideoAct.class, intent).setup().get();
        runFor(3500);
        // 95 s of looper time lets the video loops run to their reward.
        runFor(95000);
        runFor(1500);
        runFor(3000);
        // The paid gold of "50" matches the loopNum extra passed in the intent.
        assertTrue(eventually(() -> server.reports.stream().anyMatch(r -> "/user/gold-record".equals(r.get("path")) && "50".equals(r.get("gold")))));
        act.finish();
    }

    @Test
    public void aNewsPageReloadReleasesItsLastFeed() throws Exception {
        MainAct act = home(2);
        Fragment news = act.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // The news tab's page is the first child fragment of the news fragment.
        assertReloadReplacesTheFeed(news.getChildFragmentManager().getFragments().get(0).getView(), R.id.ll_cpuad_layout, R.id.btn_ad_reload);
    }

    /** Reloading puts a new feed in place of the last one, which is released. */
    private static void assertReloadReplacesTheFeed(View page, int feedsId, int reloadId) {
        android.view.ViewGroup feeds = page.findViewById(feedsId);
        // The current feed is captured before the reload, so the test can check afterwards that it
        // was emptied.
        android.view.ViewGroup first = (android.view.ViewGroup) feeds.getChildAt(0);
        page.findViewById(reloadId).performClick();
        runFor(100);
        // After the reload there is exactly one feed, and the old one has no children left.
        assertEquals(1, feeds.getChildCount());
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void readingNewsPays() throws Exception {
        Intent intent = new Intent().putExtra("loopNum", 50).putExtra("couponTotal", 3);
        CouponCenterNewsActivity act = Robolectric.buildActivity(CouponCenterNewsActivity.class, intent).setup().get();
        runFor(500);
        // The screen marks itself visible within 500 ms of creation.
        assertTrue(act.pageVisible);
        // 31 s of looper time covers the reading period before the news reward is paid.
        runFor(31000);
        assertTrue(eventually(() -> serverGot("看资讯奖励")));
        // The same reload check is applied to the news screen's own feed container and reload
        // button.
        assertReloadReplacesTheFeed(act.getWindow().getDecorView(), R.id.ad_view_container, R.id.button_reload_ad);
    }
}
