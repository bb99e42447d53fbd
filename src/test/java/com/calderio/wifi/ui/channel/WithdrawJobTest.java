/*
 * Robolectric tests of the withdrawal screens, run in native graphics mode so text is measured and
 * laid out with real fonts. The main test goes step by step. It seeds a 4000 gold credit and opens
 * the withdrawal screen. It checks the option labels and their line layout, taps withdraw and
 * replays the answer intent into WXEntryActivity. After the timed steps run, it opens the record,
 * detail and rule screens to see what was stored. Another test seeds per-option cooldown
 * timestamps in preferences and counts CountDownTimer entries in the main looper's queue. A third
 * opens and destroys the record screens before their replies arrive.
 */
package com.calderio.wifi.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.adapter.WithdrawRecycleAdapter;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.wxapi.WXEntryActivity;
import com.cytalia.uicommon.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A withdrawal: WeChat sign-in, the reward video, the server's check and the record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawJobTest extends AppTestBase {

    @Test
    public void withdrawalGoesThroughSignInVideoAndServer() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under that name with the shadow package manager, so a later
        // installed-package lookup for it succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Records a 4000 credit through the API, and the test waits until exactly one report is
        // present before it opens the screen.
        AppApi.addGoldRecord(RuntimeEnvironment.getApplication(), "新人红包奖励", 4000);
        assertTrue(eventually(() -> server.reports.size() == 1));

        WithdrawActivity act = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The screen must show the 4000 balance before the options are checked. The later drop to
        // 3000 means the withdrawal cost 1000.
        assertTrue(eventually(() -> ConfigUtil.goldTotal == 4000));
        RecyclerView options = act.findViewById(R.id.twoWayView);
        assertEquals("每日提现", option(options, 0).getText().toString());
        // The last adapter position holds the new-user option, and the first holds the daily one.
        TextView newUser = option(options, options.getAdapter().getItemCount() - 1);
        assertEquals("新人专享", newUser.getText().toString());
        assertEveryLineShows(options);
        // For a holder that is not attached, getRootView is the item view itself, so this clicks
        // the whole option. The line check then runs again to catch layout changes caused by
        // selecting it.
        newUser.getRootView().performClick();
        assertEveryLineShows(options);

        act.findViewById(R.id.tv_withdraw).performClick();
        // The tap must start WXEntryActivity. Its intent is replayed through buildActivity so that
        // activity's handling runs and an open id gets stored.
        Intent wechatAnswer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechatAnswer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer).setup();
        assertTrue(eventually(() -> !ScreenManager.getOpenId(act).isEmpty()));

        // Advances through the flow's delays in this order, with one wall-clock wait in between,
        // before the balance check expects 4000 minus 1000.
        runFor(700);
        runFor(1200);
        runFor(2000);
        runFor(600);
        waitFor(1500);
        runFor(1600);
        assertTrue(eventually(() -> ConfigUtil.goldTotal == 3000));

        // One record is expected for the one withdrawal.
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.twoWayView);
        assertTrue(eventually(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        // the credit, the withdrawal's cost and the withdrawal bonus (config 10007)
        RewardDetailActivity detail = Robolectric.buildActivity(RewardDetailActivity.class).setup().get();
        RecyclerView golds = detail.findViewById(R.id.recyclerview);
        assertTrue(eventually(() -> golds.getAdapter() != null && golds.getAdapter().getItemCount() == 3));

        WithdrawRuleActivity rules = Robolectric.buildActivity(WithdrawRuleActivity.class).setup().get();
        // The rule screen's web view must have been given exactly this URL.
        assertEquals("http://docs.example/withdraw.php", shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void eachDailyCooldownRunsOnceAndEndsForItsOwnOption() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Option 2's stamp is 30 s short of a day old, so its cooldown has 30 s left. Option 3's
        // stamp is one hour old, so about 23 h remain and it cannot end during this test.
        PrefsHelper.put(app, "sp_nowday_withdrawed_money_timestamp2", now - 24 * 3600 * 1000L + 30000);
        PrefsHelper.put(app, "sp_nowday_withdrawed_money_timestamp3", now - 3600 * 1000L);
        WithdrawActivity act = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        RecyclerView options = act.findViewById(R.id.twoWayView);
        // Waits for more than three item views so that positions 0 to 2 have holders for the
        // clicks below.
        assertTrue(eventually(() -> options.getAdapter() != null && options.getChildCount() > 3));
        // Timers already queued before any click form the baseline.
        int running = countdownSteps();
        // Clicks options 2, 1 and 0 in turn. No tap may start another countdown, so the queued
        // count must stay at the baseline.
        for (int position = 2; position >= 0; position--) {
            options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_container).performClick();
            runFor(100);
        }
        assertEquals(running, countdownSteps());
        // 30 s of run time equals option 2's remainder, so its timeout entry becomes true while
        // option 3's stays false.
        runFor(30000);
        WithdrawRecycleAdapter adapter = (WithdrawRecycleAdapter) options.getAdapter();
        assertTrue(adapter.getTimeoutMap().get("2"));
        assertFalse(adapter.getTimeoutMap().get("3"));
    }

    @Test
    public void recordScreensLeftBeforeTheirRepliesStayQuiet() throws Exception {
        // Each screen is created and destroyed without being resumed, so any reply that comes in
        // during the wait finds it gone. The test passes only if nothing throws.
        Robolectric.buildActivity(WithdrawRecordActivity.class).create().destroy();
        Robolectric.buildActivity(RewardDetailActivity.class).create().destroy();
        waitFor(1500);
    }

    /**
     * Dumps the main looper's queue as text and counts occurrences of CountDownTimer. With limit
     * -1, split keeps trailing empty parts, so the number of pieces minus one is the number of
     * matches; two matches give three pieces.
     */
    private static int countdownSteps() {
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        return queue.toString().split("CountDownTimer", -1).length - 1;
    }

    /** Each option, bound and sized as the adapter does it, shows each of its lines whole. */
    private static void assertEveryLineShows(RecyclerView options) {
        // Every option is measured at the width of the first laid-out child.
        int width = options.getChildAt(0).getWidth();
        for (int position = 0; position < options.getAdapter().getItemCount(); position++) {
            ViewGroup cell = (ViewGroup) option(options, position).getRootView();
            // Width and height are both forced, the height coming from the cell's layout params. A
            // line that needs more room therefore cannot grow the cell and shows up as clipped.
            cell.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cell.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            cell.layout(0, 0, cell.getMeasuredWidth(), cell.getMeasuredHeight());
            for (int id : new int[]{R.id.text_value, R.id.text_badge, R.id.img_selected, R.id.text_hint, R.id.text_condition, R.id.text_remain_count}) {
                View line = cell.findViewById(id);
                // Hidden lines take no space and are skipped.
                if (line.getVisibility() == View.GONE) {
                    continue;
                }
                // A text line's full height is its text layout plus its top and bottom compound
                // padding, and a text view that was cut short is shorter than this sum. Any other
                // view is held to its layout-params height.
                int whole = line instanceof TextView ? ((TextView) line).getLayout().getHeight()
                        + ((TextView) line).getCompoundPaddingTop() + ((TextView) line).getCompoundPaddingBottom() : line.getLayoutParams().height;
                android.graphics.Rect bounds = new android.graphics.Rect(0, 0, line.getWidth(), line.getHeight());
                // Converts the line's bounds into cell coordinates so that the offsets of nested
                // parents are counted.
                cell.offsetDescendantRectToMyCoords(line, bounds);
                String where = position + " " + options.getResources().getResourceEntryName(id);
                assertEquals(where, whole, line.getHeight());
                // The line's bottom must not reach into the cell's bottom padding.
                assertTrue(where, bounds.bottom <= cell.getHeight() - cell.getPaddingBottom());
            }
        }
    }

    /** The option's label, as the adapter binds it at that position. */
    private static TextView option(RecyclerView options, int position) {
        RecyclerView.Adapter adapter = options.getAdapter();
        // Creates and binds a fresh holder instead of reading a laid-out child, so positions that
        // are off screen can be checked too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(options, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.text_hint);
    }
}
