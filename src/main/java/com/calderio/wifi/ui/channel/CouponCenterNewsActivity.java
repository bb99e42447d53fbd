/*
 * Hosts the news feed fragment and runs a one-second tick on the main looper. The tick counts a
 * reading second only while pageVisible is set by the feed, the activity is resumed and today's
 * reward count is below couponTotal. Every READ_SECONDS counted seconds, reward stores one more in
 * a date-keyed preference and credits loopNum coins. The tick refreshes the progress text and
 * reposts itself while the activity is alive; onDestroy removes it.
 */
package com.calderio.wifi.ui.channel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.channel.fragment.NewsCpuAdFragment;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.cytalia.uicommon.prefs.PrefsHelper;

/**
 * The news-reading task: a news feed, and once its content shows, every READ_SECONDS of reading
 * earns loopNum coins, up to couponTotal rewards a day.
 */
public class CouponCenterNewsActivity extends IBaseActivity {
    /**
     * Counted seconds, not wall time: paused or hidden seconds don't advance it.
     */
    static final int READ_SECONDS = 30;
    static final String TODAY_COUNT_KEY = "sp_everyday_news_getcoupon";

    /** Set by the feed once its content is on screen; reading is counted from then on. */
    public boolean pageVisible;
    /**
     * Coins per reward, from the "loopNum" extra; 0 if missing.
     */
    private int loopNum;
    /**
     * Daily reward cap from the "couponTotal" extra; at 0 no second is ever counted and the text
     * shows the day as done.
     */
    private int couponTotal;
    /**
     * Seconds toward the next reward; it is reset after each reward, kept across pauses and not
     * stored, so it restarts at 0 when the screen is reopened.
     */
    private int readSeconds;
    private boolean resumed;
    private TextView progressText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isAlive) {
                return;
            }
            // todayCount reads preferences on every tick, so the cap check reflects rewards given
            // on this screen.
            if (pageVisible && resumed && todayCount() < couponTotal) {
                readSeconds++;
                // On the 30th counted second the counter goes back to 0 before the reward is paid.
                if (readSeconds >= READ_SECONDS) {
                    readSeconds = 0;
                    reward();
                }
            }
            // Runs even on uncounted ticks, so the text switches to "今日已领完" as soon as the cap is
            // reached.
            showProgress();
            // Once isAlive is false, the early return stops the loop without reposting.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center_news;
    }

    @Override
    protected void handleIntent(android.content.Intent intent) {
        loopNum = intent.getIntExtra("loopNum", 0);
        couponTotal = intent.getIntExtra("couponTotal", 0);
    }

    @Override
    protected void initView() {
        progressText = findViewById(R.id.tv_read_progress);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Puts the feed into news_container; the feed sets pageVisible from there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.news_container, NewsCpuAdFragment.newInstance())
                .commit();
    }

    @Override
    protected void initData() {
        showProgress();
        // The first tick comes one second after start.
        handler.postDelayed(tick, 1000);
    }

    /**
     * The date is recomputed on each call, so after midnight the count reads 0 while readSeconds
     * carries on.
     */
    private int todayCount() {
        return (int) PrefsHelper.get(this, TODAY_COUNT_KEY + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
    }

    private void reward() {
        // Read, add one, write under the same date key: a stored 2 becomes 3.
        int count = todayCount() + 1;
        PrefsHelper.put(this, TODAY_COUNT_KEY + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), count);
        ScreenManager.addBonusAndReport(this, "看资讯奖励", loopNum);
        ToastUtil.makeText(this, "阅读奖励 +" + loopNum + "金币", Toast.LENGTH_SHORT).show();
    }

    private void showProgress() {
        // With couponTotal 5 and 5 rewards stored, the text shows done.
        if (todayCount() >= couponTotal) {
            progressText.setText("今日已领完");
        } else {
            progressText.setText("阅读 " + readSeconds + "/" + READ_SECONDS + "秒");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing tick ends the self-reposting loop.
        handler.removeCallbacks(tick);
    }
}
