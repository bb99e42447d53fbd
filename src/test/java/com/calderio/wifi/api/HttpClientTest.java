/*
 * Tests the app's HTTP layer against a local backend that setUp starts anew for each test and
 * tearDown stops. Typed GET requests go through the HttpClient and WechatHttpClient singletons,
 * and report calls go through AppApi. Each test sends its requests and waits with
 * TestBackend.await until the callbacks or the server's recorded reports meet a condition. It then
 * checks the order of the callbacks and the parsed data. Recorder logs callback names in the order
 * they arrive, so a test can require that success or failure is followed by finish.
 */
package com.calderio.wifi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import backend.BackendServer;

import com.calderio.wifi.TestBackend;
import com.calderio.wifi.entity.TransactionDetails;
import com.calderio.wifi.entity.UInfo;
import com.calderio.wifi.wxapi.entity.UserInfo;
import com.cytalia.uicommon.netearn.entity.CommonConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * Backend for the current test. Its reports list holds what reached the server, and the
     * assertions read it after each wait.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // installReportTellsItsCaller also stops the server partway through, so stop runs a second
        // time here for that test.
        server.stop();
    }

    /**
     * Appends "success", "failure" or "finish" to calls in the order the client invokes them. It
     * keeps the last parsed result and notes whether onSuccess ran on the main looper.
     */
    static class Recorder<T> extends HttpClient.HttpCallback<T> {
        final List<String> calls = new ArrayList<>();
        T result;
        boolean onMainThread;

        Recorder() {
            // HttpCallback's constructor needs a Context, so the Robolectric application is
            // passed.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
            // Only recorded here, so the test thread can assert it after the wait instead of
            // asserting inside the callback.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            calls.add("success");
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    @Test
    public void parsedReplyReachesOnSuccessOnTheMainThread() throws Exception {
        Recorder<CommonConfig> cb = new Recorder<>();
        HttpClient.getInstance().get("http://config.example/config-app/list?package=com.calderio.wifi&version=1", CommonConfig.class, cb);
        // finish is the last callback, so waiting for it guarantees that calls already holds the
        // whole sequence.
        TestBackend.await(() -> cb.calls.contains("finish"));
        assertEquals(List.of("success", "finish"), cb.calls);
        assertTrue(cb.onMainThread);
        // A non-null nested activity object shows that the reply was parsed into CommonConfig, not
        // merely received.
        assertNotNull(cb.result.getData().getActivity());
    }

    @Test
    public void failuresReachOnFailure() throws Exception {
        // https is refused by the stand-in, as it is for WeChat's API in a run
        Recorder<UserInfo> refused = new Recorder<>();
        WechatHttpClient.getInstance().get("https://api.weixin.qq.com/sns/userinfo?access_token=a&openid=b", UserInfo.class, refused);
        // an unknown path answers 404
        Recorder<UInfo> missing = new Recorder<>();
        HttpClient.getInstance().get("http://api.example/no/such/path", UInfo.class, missing);
        // Both requests are in flight together, so the test waits for both finish callbacks before
        // checking either.
        TestBackend.await(() -> refused.calls.contains("finish") && missing.calls.contains("finish"));
        // A refused connection and an HTTP 404 both produce failure followed by finish, so finish
        // runs whatever the outcome.
        assertEquals(List.of("failure", "finish"), refused.calls);
        assertEquals(List.of("failure", "finish"), missing.calls);
    }

    @Test
    public void reportsAndGoldRecordsReachTheServer() throws Exception {
        AppApi.addCallbackEvent(RuntimeEnvironment.getApplication(), "home_page", "1", "");
        AppApi.addGoldRecord(RuntimeEnvironment.getApplication(), "普通签到奖励", 30);
        AppApi.addGoldRecord(RuntimeEnvironment.getApplication(), "签到加倍奖励", 60);
        // The server is new for each test, so exactly three reports means the one event and the
        // two gold records all arrived.
        TestBackend.await(() -> server.reports.size() == 3);
        assertTrue(server.reports.stream().anyMatch(r -> "home_page".equals(r.get("event"))));

        Recorder<UInfo> info = new Recorder<>();
        Recorder<TransactionDetails> golds = new Recorder<>();
        HttpClient.getInstance().get("http://api.example/user/info", UInfo.class, info);
        HttpClient.getInstance().get("http://api.service.example/user/gold-list", TransactionDetails.class, golds);
        TestBackend.await(() -> info.result != null && golds.result != null);
        // 90 is 30 plus 60, the two gold records posted above, so the server keeps a running
        // total.
        assertEquals("90", info.result.getData().getGold_total());
        assertEquals(2, golds.result.getData().size());
        assertTrue(golds.result.getData().stream().anyMatch(g -> "签到加倍奖励".equals(g.getName()) && "60".equals(g.getGold())));
    }

    /**
     * Both install calls in the test share one outcome list, so its order shows which call
     * succeeded and which failed.
     */
    private static AppApi.ResultCallback recorder(List<String> outcome) {
        return new AppApi.ResultCallback() {
            @Override
            public void success() {
                outcome.add("success");
            }

            @Override
            public void onFailure() {
                outcome.add("failure");
            }
        };
    }

    @Test
    public void installReportTellsItsCaller() throws Exception {
        List<String> outcome = new ArrayList<>();
        AppApi.reportInstall(RuntimeEnvironment.getApplication(), "1", recorder(outcome));
        TestBackend.await(() -> !outcome.isEmpty());
        assertEquals(List.of("success"), outcome);
        // The install report is the only request so far, so it sits at index 0.
        assertEquals("/report/install", server.reports.get(0).get("path"));
        // Stopping the server means the second install report cannot be delivered.
        server.stop();
        AppApi.reportInstall(RuntimeEnvironment.getApplication(), "2", recorder(outcome));
        TestBackend.await(() -> outcome.size() == 2);
        assertEquals(List.of("success", "failure"), outcome);
        // No report after the first one reached the server.
        assertFalse(server.reports.size() > 1);
    }
}
