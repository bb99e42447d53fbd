/*
 * Runs a network speed test screen: a background ping fills in latency, jitter and packet loss,
 * while an HTTP download creates traffic that NetSpeedHandler measures from TrafficStats every two
 * seconds and passes to updateSpeed. NetSpeedHandler starts sampling as soon as the views are
 * found, but updateSpeed only changes the display while testing is true, and testing is set by the
 * start button through toggleSpeedTest. Background work reports back through resultHandler:
 * message 0 redraws the ping figures, and message 1 calls toggleSpeedTest again to end the test.
 * Message 1 is sent when the download finishes or fails. With ads enabled, starting a test loads a
 * native ad and a full-screen video ad, and ending it hides the dial and shows them.
 */
package com.calderio.wifi.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.net.api.DownloadCallback;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.fragment.dialog.CpNativeDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.view.DialProgress;
import com.quavevia.gromoread.a.FullVideoAdManager;
import com.quavevia.gromoread.a.NativeAdHelper;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;

import base.debug.app.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.ResponseBody;

public class NetCesuActivity extends IBaseActivity {

    private ImageView backButton;
    private TextView startButton;
    /**
     * speedMbText shows the download (rx) rate in Mb/s and speedKbText the upload (tx) rate in
     * Kb/s, so the names follow the unit, not the direction.
     */
    private TextView speedMbText;
    private TextView speedKbText;
    private TextView latencyText;
    private TextView jitterText;
    private TextView packetLossText;
    private TextView valueText;
    DialProgress progressDial;
    NetSpeedHandler speedHandler;
    /**
     * The ping thread overwrites these and resultHandler copies them to the screen on message 0.
     * They are not reset between tests, so a repeat test shows the previous run's figures until
     * the new summary line is parsed.
     */
    String packetLoss = "- -";
    String avgLatency = "- -";
    String jitter = "- -";
    /**
     * True from the start press until the delayed ending step in toggleSpeedTest; it gates both
     * the start button and updateSpeed.
     */
    boolean testing = false;
    /**
     * Filled by NetCesuActivity_ViewBinding; it holds the native ad and is made visible when a
     * test ends with ads enabled.
     */
    @BindView(R.id.ad_container)
    FrameLayout ad_container;
    NativeAdHelper nativeAdHelper;
    FullVideoAdManager fullVideoAdHelper;
    CpNativeDialog cpDialog;
    LinearLayout progressLayout;
    /**
     * Cleared in onDestroy. The runnables posted on resultHandler check it, because onDestroy does
     * not remove them from the queue.
     */
    boolean active = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_cesu;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs the system ping command on a new thread and reads its output line by line. After every
     * line, including lines that match nothing, it recomputes jitter and sends message 0, so each
     * figure shows as soon as it is parsed.
     */
    private void startPing() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    java.lang.Process p = Runtime.getRuntime().exec("ping -c 4 speedtest.example");
                    BufferedReader buf = new BufferedReader(new InputStreamReader(p
                            .getInputStream()));
                    String strInfo = new String();
                    int maxResult = 0, minResult = 0;
                    while ((strInfo = buf.readLine()) != null) {
                        System.out.println("test----->ping result: " + strInfo);
                        // For a summary such as "4 packets transmitted, 4 received, 0% packet
                        // loss", the value starts 10 characters after "received" (skipping
                        // "received, ") and runs through "%", giving "0%".
                        if (strInfo.contains("packet loss")) {
                            int i = strInfo.indexOf("received");
                            int j = strInfo.indexOf("%");
                            Logger.log("test----->丢包率:" + strInfo.substring(i + 10, j + 1));
                            packetLoss = strInfo.substring(i + 10, j + 1);
                        }
                        // For a line such as "rtt min/avg/max/mdev = 10.123/12.456/15.789/2.000
                        // ms", searching from index 20 skips the slashes in the label. It finds
                        // the slash after the minimum and keeps the whole part of the average,
                        // "12". The same line also matches "max" and "min".
                        if (strInfo.contains("avg")) {
                            int j = strInfo.indexOf("/", 20);
                            int i = strInfo.indexOf(".", j);
                            System.out.println("test----->平均延迟:" + strInfo.substring(
                                    j + 1, i));
                            avgLatency = strInfo.substring(
                                    j + 1, i);
                        }
                        // The second slash after index 20 comes before the maximum, so the example
                        // gives 15.
                        if (strInfo.contains("max")) {
                            int k = strInfo.indexOf("/", 20);
                            int j = strInfo.indexOf("/", k + 1);
                            int i = strInfo.indexOf(".", j);
                            System.out.println("test----->最大延迟:" + strInfo.substring(
                                    j + 1, i).trim());
                            String maxText = strInfo.substring(
                                    j + 1, i).trim();
                            if (!TextUtils.isEmpty(maxText)) {
                                maxResult = Integer.valueOf(maxText);
                            }
                        }
                        // The minimum sits between the "=" and the first dot after it, so the
                        // example gives 10.
                        if (strInfo.contains("min")) {
                            int j = strInfo.indexOf("=", 20);
                            int i = strInfo.indexOf(".", j);
                            System.out.println("test----->最小延迟:" + strInfo.substring(
                                    j + 1, i).trim());
                            String minText = strInfo.substring(
                                    j + 1, i).trim();
                            if (!TextUtils.isEmpty(minText)) {
                                minResult = Integer.valueOf(minText);
                            }
                        }
                        // This is max minus min, so the example gives 15 - 10 = 5. Both start at
                        // 0, so jitter reads 0 until the summary line has been parsed.
                        jitter = String.valueOf(maxResult - minResult);
                        Message msg = new Message();
                        msg.what = 0;
                        resultHandler.sendMessage(msg);
                    }
                    // Reached once ping exits and its output ends. An IOException from exec or
                    // from reading is only logged, and the ping fields stay as they were.
                    buf.close();
                    p.destroy();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("test----->IOException:" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on that thread's looper. The ping thread and the download path use it to reach the views.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    latencyText.setText(avgLatency);
                    jitterText.setText(jitter);
                    packetLossText.setText(packetLoss);
                    break;
                // Message 1 is only sent after a download that started during a test, so testing
                // is still true here and toggleSpeedTest takes its ending branch.
                case 1:
                    toggleSpeedTest();
                    break;
            }

        }
    };

    /**
     * The downloaded bytes drive the receive rate that NetSpeedHandler measures. saveResponseBody
     * drains the body and sends message 1 when the stream stops.
     */
    class DownloadThread extends Thread {

        @Override
        public void run() {
            HttpClient.getInstance().download("http://gdown.baidu.com/data/wisegame/2d779944641e6e6f/3e8f2d779944641e6e6fd8e69e4bf7b2.apk", new DownloadCallback() {
                @Override
                public void onSuccess(ResponseBody body) {
                    Logger.log("test-----onBody-->");
                    saveResponseBody(body);
                }

                @Override
                public void onError() {
                    // A failed download ends the test too.
                    resultHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Starts a test when testing is false and ends it when testing is true. Starting resets the
     * dial and, with ads enabled, creates the interstitial dialog and begins loading both ads,
     * which the ending branch then shows. Ending waits one second and then clears testing, after
     * which updateSpeed stops changing the display.
     */
    private void toggleSpeedTest() {
        if (!testing) {
            progressDial.setValue(0);
            testing = true;
            startButton.setText("测速中");
            //测试结束插屏广告
            if (ConfigUtil.isAdEnabled()) {
                cpDialog = new CpNativeDialog(this);
                loadNativeAd(this, "YOUR_NATIVE_AD_SLOT_ID", ad_container, R.layout.native_ad_template);
                loadFullVideoAd(this, "", "26");
            }
        } else {
            resultHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the ending step if the activity was destroyed during the one-second
                    // wait.
                    if (active) {
                        testing = false;
                        // With ads, the dial, progress layout and start button are hidden, so a
                        // new test cannot be started from this screen. Without ads, the button
                        // only gets its idle label back.
                        if (ConfigUtil.isAdEnabled()) {
                            startButton.setText("测速完成");
                            progressDial.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            startButton.setVisibility(View.GONE);
                            ad_container.setVisibility(View.VISIBLE);
                            showFullVideoAd(NetCesuActivity.this, "", "26");
                        } else {
                            startButton.setText("开始");
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Puts the empty placeholder into all six readouts before a new test starts.
     */
    private void resetTexts() {
        speedKbText.setText(getString(R.string.empty_value));
        speedMbText.setText(getString(R.string.empty_value));
        latencyText.setText(getString(R.string.empty_value));
        jitterText.setText(getString(R.string.empty_value));
        packetLossText.setText(getString(R.string.empty_value));
        valueText.setText(getString(R.string.empty_value));
    }

    private void startSpeedMonitor() {
        // Each call replaces speedHandler. Its constructor takes the first TrafficStats snapshot,
        // which the first sample is measured against.
        speedHandler = new NetSpeedHandler();
        ConnectivityManager connectionManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        // Sampling starts when the screen opens, not when the start button is pressed. With no
        // connected network the handler gets MSG_UNREGISTER at a count of zero, which it ignores,
        // so sampling never starts.
        speedHandler.sendEmptyMessage(networkInfo != null && networkInfo.isConnected() ? NetSpeedHandler.MSG_BOOT : NetSpeedHandler.MSG_UNREGISTER);
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_button_instread);
        speedMbText = findViewById(R.id.currently_down_speed_text);
        speedKbText = findViewById(R.id.currently_up_speed_text);
        valueText = findViewById(R.id.speed_value_text);
        progressDial = findViewById(R.id.actual_progress);
        startButton = findViewById(R.id.start_test_button);
        packetLossText = findViewById(R.id.packet_loss);
        jitterText = findViewById(R.id.jitter);
        latencyText = findViewById(R.id.latency);
        progressLayout = findViewById(R.id.progress_layout);
        // Runs after every view lookup, so the monitor starts with the readouts already found.
        startSpeedMonitor();
    }

    /**
     * Unregisters the screen receiver before clearing the speed handler's queue, then destroys any
     * ad helpers. Runnables posted on resultHandler stay queued and rely on active instead.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        if (speedHandler != null) {
            speedHandler.unregisterScreenReceiver();
            speedHandler.removeCallbacksAndMessages(null);
        }
        if (nativeAdHelper != null) {
            nativeAdHelper.destroy();
        }
        if (fullVideoAdHelper != null) {
            fullVideoAdHelper.destroy();
        }
    }

    /**
     * Streams the body in 2 KB chunks to a file named "destFileName" in the parent of the cache
     * directory, replacing it on each run. Success and any exception both send message 1, so the
     * test always ends once the stream stops.
     */
    public void saveResponseBody(ResponseBody body) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        //储存下载文件的目录
        File dir = new File(getCacheDir().getParent());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "destFileName");
        try {
            is = body.byteStream();
            long total = body.contentLength();
            fos = new FileOutputStream(file);
            Logger.log("test-----Download path->" + file.getAbsolutePath());
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is only logged; for example, 1,048,576 of 4,194,304 bytes gives 25.
                // When the length is unknown, contentLength returns -1 and the value goes
                // negative.
                int progress = (int) (sum * 1.0f / total * 100);
                Logger.log("test-----onDownloading->" + progress);
            }
            fos.flush();
            Message message = new Message();
            message.what = 1;
            resultHandler.sendMessage(message);
            // 下载完成
        } catch (Exception e) {
            Message message = new Message();
            message.what = 1;
            resultHandler.sendMessage(message);
        } finally {
            // Errors while closing are ignored, because message 1 has already been sent.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }


    /**
     * Shows the video only if the manager reports it loaded and the ad is ready; otherwise it sets
     * the manager's show-when-loaded flag. Closing the video or failing to show it opens cpDialog,
     * so the native interstitial follows the video. Nothing happens if no manager exists.
     */
    public void showFullVideoAd(final Activity activity, final String idStr, final String source) {
        if (fullVideoAdHelper != null) {
            TTFullVideoAd fullVideoAd = fullVideoAdHelper.getFullVideoAd();
            if (fullVideoAdHelper.isLoaded() && fullVideoAd != null && fullVideoAd.isReady()) {
                fullVideoAd.showFullAd(activity, new TTFullVideoAdListener() {
                    @Override
                    public void onFullVideoAdShow() {
                        // Show and click events report the ad's network platform, placement id and
                        // getPreEcpm value under the given source tag.
                        if (fullVideoAdHelper != null && fullVideoAdHelper.getFullVideoAd() != null) {
                            AppApi.addToponAdEvent(activity, "ad_show_page", "", source,
                                    "YOUR_FULL_VIDEO_AD_SLOT_ID", "", ScreenManager.intToString(fullVideoAdHelper.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdHelper.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdHelper.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdClick() {
                        if (fullVideoAdHelper != null && fullVideoAdHelper.getFullVideoAd() != null) {
                            AppApi.addToponAdEvent(activity, "ad_click_action", "", source,
                                    "YOUR_FULL_VIDEO_AD_SLOT_ID", "", ScreenManager.intToString(fullVideoAdHelper.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdHelper.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdHelper.getFullVideoAd().getPreEcpm());
                        }

                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        if (cpDialog != null) {
                            cpDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {
                        if (cpDialog != null) {
                            cpDialog.show(getSupportFragmentManager(), "cpNativeDialog");
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });


            } else {
                fullVideoAdHelper.setShowWhenLoaded(true);
            }
        }
    }


    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }

        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presses during a test are ignored. The ping, the event report and the download
                // start 1.5 seconds after the test starts, and only if the activity is still
                // active.
                if (!testing) {
                    resetTexts();
                    toggleSpeedTest();
                    resultHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                startPing();
                                AppApi.addCallbackEvent(NetCesuActivity.this, "cesu_action", "", "");
                                (new DownloadThread()).start();
                            }
                        }
                    }, 1500);

                }
            }
        });
    }

    /**
     * Drops samples that arrive while testing is false. tx is shown as Kb/s and rx as Mb/s, and
     * the dial and value text show the download rate in Mb/s.
     */
    void updateSpeed(long curTxRate, long curRxRate) {
        if (speedMbText != null && testing) {
            speedKbText.setText(formatSpeed(curTxRate, "kb"));
            speedMbText.setText(formatSpeed(curRxRate, ""));
            // rx is shifted right by 10 to whole kilobytes, so 3,145,728 bytes/s gives 3072 / 1024
            // * 8 = 24.0, shown as "24". Anything under 1 Mb/s truncates to 0 and shows the empty
            // placeholder; for example, 100,000 bytes/s gives 0.76.
            float subSpeedUp = 1f * (curRxRate >> 10) / 1024 * 8;
            progressDial.setValue(subSpeedUp);
            if ((int)subSpeedUp == 0) {
                valueText.setText(getString(R.string.empty_value));
            } else {
                valueText.setText(String.valueOf((int) subSpeedUp));
            }
        }
    }

    /**
     * Any type other than "kb", including null, gives the Mb/s form. Rates are in bytes and shown in
     * bits: for example, 1536 gives "12.00 Kb/s" and 3,145,728 gives "24.00 Mb/s". String.format
     * uses the default locale, so the decimal separator can be a comma.
     */
    private String formatSpeed(long rate, String type) {
        if (type != null && type.equals("kb")) {
            return String.format("%.2f Kb/s", 8f * rate / 1024);
        }
        return String.format("%.2f Mb/s", 8f * rate / 1024 / 1024);
    }

    /**
     * Samples the device-wide traffic counters every two seconds on the looper of the thread that
     * creates it. remainingTicks works as a start count: MSG_BOOT adds one, MSG_REFRESH_TIME adds
     * one only when the count is zero, and MSG_UNREGISTER removes one. Reaching zero stops
     * sampling and unregisters the screen receiver. While the count is above zero, the screen
     * receiver pauses sampling when the screen turns off and resumes it one second after the
     * screen turns on.
     */
    class NetSpeedHandler extends Handler {
        /**
         * Set by the screen receiver. While it is true, MSG_SAMPLE ends its chain without
         * sampling.
         */
        boolean screenOff = false;
        /**
         * Time of the last counted snapshot; the next rate is averaged over the time since then.
         */
        long lastSampleTime = 0;
        private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    screenOff = false;
                    // Replaces any queued sample before scheduling one a second later, so only one
                    // sampling chain runs.
                    if (remainingTicks > 0) {
                        speedHandler.removeMessages(MSG_SAMPLE);
                        Message msg = Message.obtain();
                        msg.what = MSG_SAMPLE;
                        speedHandler.sendMessageDelayed(msg, 1000);
                    }
                } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    screenOff = true;
                    speedHandler.removeMessages(MSG_SAMPLE);
                    // Publishes zero rates so the display does not keep an old speed while
                    // sampling is paused.
                    resetAndPublish();
                }
            }
        };
        /**
         * current holds the last published rates in bytes per second, and last holds the raw
         * counter totals from the previous sample.
         */
        TrafficSnapshot current = new TrafficSnapshot();
        TrafficSnapshot last = new TrafficSnapshot();
        int remainingTicks;
        /**
         * A pair of byte values, used both for raw counter totals and for per-second rates.
         */
        class TrafficSnapshot {
            long txBytes = 0;
            long rxBytes = 0;

            void copyFrom(TrafficSnapshot origin) {
                txBytes = origin.txBytes;
                rxBytes = origin.rxBytes;
            }
        }

        NetSpeedHandler() {
            lastSampleTime = System.currentTimeMillis();
            last.txBytes = TrafficStats.getTotalTxBytes();
            last.rxBytes = TrafficStats.getTotalRxBytes();
        }

        /**
         * Publishes zero rates; resetRateStats zeroes them the same way but does not publish.
         */
        private void resetAndPublish() {
            current.txBytes = 0;
            current.rxBytes = 0;
            publishRates(current);
        }

        private void resetRateStats() {
            current.txBytes = 0;
            current.rxBytes = 0;
        }

        /**
         * A sample less than one second after the last one is skipped and does not move the
         * baseline. Otherwise the rate is the byte difference scaled to one second: 2,000,000
         * bytes received over 2000 ms gives 1,000,000 bytes/s. Rates are published only when
         * either of them changed. After a screen-off gap, the first rate is averaged over the
         * whole gap.
         */
        private void sampleTraffic() {
            long now = System.currentTimeMillis();
            long elapsed = now - lastSampleTime;
            TrafficSnapshot previous = new TrafficSnapshot();
            TrafficSnapshot rates = new TrafficSnapshot();
            if (elapsed >= 1 * 1000) {
                lastSampleTime = now;
                previous.copyFrom(last);
                last.txBytes = TrafficStats.getTotalTxBytes();
                last.rxBytes = TrafficStats.getTotalRxBytes();
                rates.txBytes = (last.txBytes - previous.txBytes) * 1000 / elapsed;
                rates.rxBytes = (last.rxBytes - previous.rxBytes) * 1000 / elapsed;
                if (current.txBytes != rates.txBytes || current.rxBytes != rates.rxBytes) {
                    current.txBytes = rates.txBytes;
                    current.rxBytes = rates.rxBytes;
                    publishRates(current);
                }
            }
        }

        /**
         * Registered each time the count rises from zero. The unregister paths check the count
         * first, so each unregister matches one registration.
         */
        private void registerScreenReceiver() {
            IntentFilter flt = new IntentFilter();
            flt.addAction(Intent.ACTION_SCREEN_ON);
            flt.addAction(Intent.ACTION_SCREEN_OFF);
            NetCesuActivity.this.registerReceiver(mScreenReceiver, flt);
        }

        /**
         * MSG_BOOT and MSG_REFRESH_TIME start or join sampling, MSG_SAMPLE is the two-second tick,
         * MSG_UNREGISTER leaves, and MSG_UNREGISTER_EXEC forces a stop.
         */
        private static final int MSG_BOOT = 2;
        private static final int MSG_REFRESH_TIME = 5;
        private static final int MSG_SAMPLE = 1;
        private static final int MSG_UNREGISTER = 3;
        private static final int MSG_UNREGISTER_EXEC = 4;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BOOT:
                case MSG_REFRESH_TIME: {
                    // A refresh only starts sampling when it is not already running
                    if (msg.what == MSG_REFRESH_TIME && this.remainingTicks > 0) {
                        break;
                    }
                    // Only the first start publishes zero rates, schedules the first sample two
                    // seconds out and registers the receiver; later boots only raise the count.
                    // For example, two MSG_BOOT messages give a count of 2, and sampling continues
                    // until two MSG_UNREGISTER messages arrive.
                    if (this.remainingTicks <= 0) {
                        this.resetAndPublish();
                        this.removeMessages(MSG_SAMPLE);
                        Message sample = Message.obtain();
                        sample.what = MSG_SAMPLE;
                        this.sendMessageDelayed(sample, 1 * 1000 * 2);
                        this.remainingTicks = 0;
                        this.registerScreenReceiver();
                    }
                    ++this.remainingTicks;
                    break;
                }
                case MSG_SAMPLE: {
                    // With the screen off the chain ends here, and the screen-on receiver restarts
                    // it.
                    if (!this.screenOff) {
                        this.sampleTraffic();
                        // The next tick is scheduled only while the count is positive, so a count
                        // that has dropped to zero ends the chain after this sample.
                        if (this.remainingTicks > 0) {
                            Message sample = Message.obtain();
                            sample.what = MSG_SAMPLE;
                            this.sendMessageDelayed(sample, 1 * 1000 * 2);
                        }
                    }
                    break;
                }
                // Forces the count to zero and unregisters if it was positive. When MSG_UNREGISTER
                // sends this message, the count is already zero, so the receiver is not
                // unregistered twice.
                case MSG_UNREGISTER_EXEC: {
                    if (this.remainingTicks > 0) {
                        this.remainingTicks = 0;
                        NetCesuActivity.this.unregisterReceiver(this.mScreenReceiver);
                    }
                    this.removeMessages(MSG_SAMPLE);
                    this.resetRateStats();
                    break;
                }
                // Only the leave that brings the count to zero stops sampling, publishes zero
                // rates and unregisters. MSG_UNREGISTER_EXEC then clears the stored rates.
                case MSG_UNREGISTER: {
                    if (this.remainingTicks <= 0) {
                        break;
                    }
                    --this.remainingTicks;
                    if (this.remainingTicks > 0) {
                        break;
                    }
                    this.removeMessages(MSG_SAMPLE);
                    this.resetAndPublish();
                    NetCesuActivity.this.unregisterReceiver(this.mScreenReceiver);
                    this.sendEmptyMessage(MSG_UNREGISTER_EXEC);
                    break;
                }
            }
        }

        /**
         * Called from onDestroy. It leaves remainingTicks unchanged, and onDestroy then clears the
         * queue so that no tick reschedules itself.
         */
        public void unregisterScreenReceiver() {
            // The receiver is only registered while sampling is active
            if (mScreenReceiver != null && remainingTicks > 0) {
                NetCesuActivity.this.unregisterReceiver(mScreenReceiver);
            }
        }

        /**
         * The rates are in bytes per second, and updateSpeed converts them for display.
         */
        void publishRates(TrafficSnapshot rates) {
            NetCesuActivity.this.updateSpeed(rates.txBytes, rates.rxBytes);
        }
    }


    /**
     * Creates a new NativeAdHelper on each call and loads the ad into container with the given
     * template layout. A load failure hides the container and restores the start button's idle
     * label. A click reports the event and closes this screen. Show and click events use source
     * tag "25" and idStr as the placement.
     */
    public void loadNativeAd(Activity activity, String idStr, final FrameLayout container, int templateId) {
        nativeAdHelper = new NativeAdHelper();
        nativeAdHelper.loadAd(activity, idStr, container, templateId, new AdEventListener() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ationList) {

            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                container.setVisibility(View.GONE);
                startButton.setText("开始");
            }

            @Override
            public void onAdShow() {
                if (nativeAdHelper != null && nativeAdHelper.getNativeAd() != null) {
                    AppApi.addToponAdEvent(NetCesuActivity.this, "ad_show_page", "", "25",
                            idStr, "", ScreenManager.intToString(nativeAdHelper.getNativeAd().getAdNetworkPlatformId()), nativeAdHelper.getNativeAd().getAdNetworkRitId(), "1", nativeAdHelper.getNativeAd().getPreEcpm());
                }

            }

            @Override
            public void onAdClick() {
                if (nativeAdHelper != null && nativeAdHelper.getNativeAd() != null) {
                    AppApi.addToponAdEvent(NetCesuActivity.this, "ad_click_action", "", "25",
                            idStr, "", ScreenManager.intToString(nativeAdHelper.getNativeAd().getAdNetworkPlatformId()), nativeAdHelper.getNativeAd().getAdNetworkRitId(), "1", nativeAdHelper.getNativeAd().getPreEcpm());
                }
                finish();
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoError(AdError adError) {
            }

            @Override
            public void onVideoCompleted() {
            }
        });
    }

    /**
     * Creates a new FullVideoAdManager with show-when-loaded turned off, leaving display to
     * showFullVideoAd; idStr is not passed on. Of this listener's callbacks, only show and click
     * do anything. The close and failure handling that opens cpDialog is in the listener that
     * showFullVideoAd passes.
     */
    public void loadFullVideoAd(Activity activity, String idStr, final String source) {
        fullVideoAdHelper = new FullVideoAdManager();
        fullVideoAdHelper.setShowWhenLoaded(false);
        fullVideoAdHelper.loadAd(activity, "YOUR_FULL_VIDEO_AD_SLOT_ID", new FullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                if (fullVideoAdHelper != null && fullVideoAdHelper.getFullVideoAd() != null) {
                    AppApi.addToponAdEvent(activity, "ad_show_page", "", source,
                            "YOUR_FULL_VIDEO_AD_SLOT_ID", "", ScreenManager.intToString(fullVideoAdHelper.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdHelper.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdHelper.getFullVideoAd().getPreEcpm());
                }
            }

            @Override
            public void onFullVideoAdClick() {
                if (fullVideoAdHelper != null && fullVideoAdHelper.getFullVideoAd() != null) {
                    AppApi.addToponAdEvent(activity, "ad_click_action", "", source,
                            "YOUR_FULL_VIDEO_AD_SLOT_ID", "", ScreenManager.intToString(fullVideoAdHelper.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdHelper.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdHelper.getFullVideoAd().getPreEcpm());
                }


            }

            @Override
            public void onFullVideoAdClosed() {

            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdLoad() {

            }

            @Override
            public void onFullVideoCached() {

            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }
}
