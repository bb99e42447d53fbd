package com.calderio.wifi.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.wifi.AppTestBase;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A withdrawal: WeChat sign-in, the reward video, the server's check and the record. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest extends AppTestBase {

    @Test
    public void withdrawalGoesThroughSignInVideoAndServer() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        AppApi.addGoldRecord(RuntimeEnvironment.getApplication(), "新人红包奖励", 4000);
        assertTrue(eventually(() -> server.reports.size() == 1));

        WithdrawActivity act = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertTrue(eventually(() -> ConfigUtil.goldTotal == 4000));
        RecyclerView options = act.findViewById(R.id.twoWayView);
        assertTrue(options.getAdapter().getItemCount() >= 4);

        act.findViewById(R.id.tv_withdraw).performClick();
        Intent wechatAnswer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechatAnswer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer).setup();
        assertTrue(eventually(() -> !ScreenManager.getOpenId(act).isEmpty()));

        runFor(700);
        runFor(1200);
        runFor(2000);
        runFor(600);
        waitFor(1500);
        runFor(1600);
        assertTrue(eventually(() -> ConfigUtil.goldTotal == 1000));

        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.twoWayView);
        assertTrue(eventually(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        // the credit, the withdrawal's cost and the withdrawal bonus (config 10007)
        RewardDetailActivity detail = Robolectric.buildActivity(RewardDetailActivity.class).setup().get();
        RecyclerView golds = detail.findViewById(R.id.recyclerview);
        assertTrue(eventually(() -> golds.getAdapter() != null && golds.getAdapter().getItemCount() == 3));

        WithdrawRuleActivity rules = Robolectric.buildActivity(WithdrawRuleActivity.class).setup().get();
        assertEquals("http://docs.example/withdraw.php", shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
