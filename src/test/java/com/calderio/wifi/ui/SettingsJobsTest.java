/*
 * Drives the settings-side screens under Robolectric with AppTestBase's runFor, scanListeners,
 * eventually and server. On the ad-free home, selecting the second tab shows MyFragment and drops
 * one scan listener. Rows in settings and the policy pages start their target activities or finish
 * the screen. Feedback reaches the backend only once the form is filled in. Each navigation check
 * reads the next started Intent that the activity's shadow recorded.
 */
package com.calderio.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.channel.SettingsActivity;
import com.calderio.wifi.ui.fragment.MyFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad-free home, settings, the policy pages and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * launches. If nothing was started, the null intent fails the test with an exception.
     */
    private static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent().getClassName();
    }

    @Test
    public void adFreeHomeSwitchesToTheSettingsTab() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Listener count taken while the home tab is showing, before switching away.
        int listening = scanListeners();
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        runFor(300);
        // Leaving the home tab removes exactly one scan listener.
        assertEquals(listening - 1, scanListeners());
        Fragment my = act.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(my instanceof MyFragment);
        assertEquals("当前版本：1.0.0（1）", ((TextView) my.getView().findViewById(R.id.app_version)).getText().toString());
        // Tapping the privacy row must start PrivatePolicyAct.
        my.getView().findViewById(R.id.privacy_text).performClick();
        assertEquals(PrivatePolicyAct.class.getName(), next(act));
    }

    @Test
    public void settingsOpenThePoliciesAndFeedback() {
        SettingsActivity act = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        runFor(300);
        assertEquals("版本 1.0.0（1）", ((TextView) act.findViewById(R.id.versionCode)).getText().toString());
        act.findViewById(R.id.userAgreement).performClick();
        assertEquals(UserAgreementAct.class.getName(), next(act));
        act.findViewById(R.id.feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(act));
        act.findViewById(R.id.leftImageSetting).performClick();
        // The back arrow finishes the settings screen instead of starting another one.
        assertTrue(act.isFinishing());
    }

    @Test
    public void policyPagesLoadTheirAddresses() {
        PrivatePolicyAct policy = Robolectric.buildActivity(PrivatePolicyAct.class).setup().get();
        // The WebView shadow records the last URL passed to it, which shows the page requested
        // this address on creation.
        assertEquals("http://policy.example/index.php", shadowOf((android.webkit.WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        UserAgreementAct agreement = Robolectric.buildActivity(UserAgreementAct.class).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedBackActivity act = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        act.findViewById(R.id.ft_submit).performClick();
        // Submitting an empty form sends nothing to the server.
        assertTrue(server.reports.isEmpty());
        ((EditText) act.findViewById(R.id.et_content)).setText("连接总是断开");
        ((TextView) act.findViewById(R.id.tv_q_spinner)).setText("产品意见");
        // The tag is set as well as the label text, to mimic a choice made in the question-type
        // picker.
        act.findViewById(R.id.tv_q_spinner).setTag("1");
        ((EditText) act.findViewById(R.id.et_contact)).setText("13800000000");
        act.findViewById(R.id.ft_submit).performClick();
        // The test waits for both the report and the finishing activity, since the post completes
        // asynchronously.
        assertTrue(eventually(() -> !server.reports.isEmpty() && act.isFinishing()));
        // No other request was sent in this test, so the feedback post is the first report.
        assertEquals("/common/feedback", server.reports.get(0).get("path"));
        assertEquals("连接总是断开", server.reports.get(0).get("content"));
        assertTrue(act.isFinishing());
    }
}
