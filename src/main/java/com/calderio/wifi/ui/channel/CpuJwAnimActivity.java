/*
 * Shows the cleaning screen for one of three tools, chosen by type. handleIntent keeps type within
 * 1 to 3, and initView uses type - 1 to pick the title and state and starts the spin. initData
 * posts showResult after CLEAN_MS; showResult stops the spin and shows resultText. For type 3 the
 * result reads SizeUtils.cleanSize, which the screen that opens this one sets first.
 */
package com.calderio.wifi.ui.channel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.utils.SizeUtils;

import java.util.Random;

/**
 * The cleaning result after a tool: type 1 phone speed-up, 2 battery saving, 3 junk cleanup (the
 * size chosen on the junk screen, from SizeUtils.cleanSize). It cleans for CLEAN_MS, then shows
 * what was done.
 */
public class CpuJwAnimActivity extends IBaseActivity {
    /**
     * How long the cleaning animation runs before the result.
     */
    static final long CLEAN_MS = 2000;
    /**
     * TITLES and STATES are indexed by type - 1, so their order must match types 1, 2 and 3.
     */
    static final String[] TITLES = {"手机加速", "电池优化", "垃圾清理"};
    static final String[] STATES = {"正在加速...", "正在优化耗电...", "正在清理..."};

    private int type;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_jw_anim;
    }

    @Override
    protected void handleIntent(android.content.Intent intent) {
        // A missing extra gives 3, and values such as 0 or 7 become 3, which keeps type - 1 within
        // the arrays.
        type = intent.getIntExtra("type", 3);
        if (type < 1 || type > 3) {
            type = 3;
        }
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[type - 1]);
        ((TextView) findViewById(R.id.tv_clean_state)).setText(STATES[type - 1]);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_clean_anim).startAnimation(AnimationUtils.loadAnimation(this, R.anim.circle_rotate_animation));
    }

    @Override
    protected void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the view update if the activity has gone during the delay.
                if (isAlive) {
                    showResult();
                }
            }
        }, CLEAN_MS);
    }

    void showResult() {
        ImageView anim = findViewById(R.id.iv_clean_anim);
        anim.clearAnimation();
        ((TextView) findViewById(R.id.tv_clean_state)).setText("完成");
        TextView result = findViewById(R.id.tv_clean_result);
        result.setVisibility(View.VISIBLE);
        // nextInt(20) gives 0 to 19, so the figure is 10 to 29.
        result.setText(resultText(type, SizeUtils.cleanSize, new Random().nextInt(20) + 10));
    }

    /**
     * Type 1 with 15 gives "手机已提速15%"; type 2 uses the same number as minutes. Any other type
     * formats cleanSize, so 1572864 gives "已清理1.5MB".
     */
    static String resultText(int type, long cleanSize, int percent) {
        switch (type) {
            case 1:
                return "手机已提速" + percent + "%";
            case 2:
                return "续航延长" + percent + "分钟";
            default:
                return "已清理" + SizeUtils.formatSize(cleanSize);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending showResult runnable.
        handler.removeCallbacksAndMessages(null);
    }
}
