/*
 * Turns the charge percent into hours of use left and spins a scan image for SCAN_MS. It then
 * lists the installed user apps in a list sized to hold every row. The save button opens the
 * cleaning screen with type 2 and closes this one. initView shows the battery value that
 * handleIntent resolves, so handleIntent must have run first.
 */
package com.calderio.wifi.ui.channel;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.wifi.R;
import com.calderio.wifi.entity.Programe;
import com.calderio.wifi.ui.adapter.AppListAdapter;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.utils.ScreenManager;
import com.cytalia.uicommon.utils.DimensionUtils;

import org.lucasr.twowayview.widget.TwoWayView;

import java.util.List;

/**
 * Battery saving: the charge left as hours of use, the apps that drain it, and one tap to save
 * power. Opened from the tools and, with a "battery" extra, from the low-battery prompt.
 */
public class BatteryMajorActivity extends IBaseActivity {
    /** Hours of use that a full charge gives. */
    static final int FULL_CHARGE_HOURS = 20;
    /**
     * Delay before the scan animation stops and the app list is filled.
     */
    static final long SCAN_MS = 3000;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_major_time)
    TextView tv_major_time;
    @BindView(R.id.tv_cleanup_scaning)
    ImageView tv_cleanup_scaning;
    @BindView(R.id.twoWayView)
    TwoWayView twoWayView;
    @BindView(R.id.tv_battery_major)
    TextView tv_battery_major;

    /**
     * Main-looper handler, so the delayed scan result touches views on the UI thread; onDestroy
     * clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Charge percent; handleIntent sets it from the extra or from the battery status.
     */
    private int battery;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_major;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // -1 marks a missing extra, so a caller passing 0 keeps 0 instead of reading the battery.
        battery = intent.getIntExtra("battery", -1);
        if (battery < 0) {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last
            // broadcast without subscribing to later ones.
            Intent status = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = status == null ? -1 : status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = status == null ? -1 : status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level 90 on scale 200 gives 45; a missing status or level falls back to 100.
            battery = level >= 0 && scale > 0 ? level * 100 / scale : 100;
        }
    }

    @Override
    protected void initView() {
        tv_major_time.setText(hoursLeft(battery));
        tv_cleanup_scaning.startAnimation(AnimationUtils.loadAnimation(this, R.anim.circle_rotate_animation));
    }

    /**
     * Integer math truncates: 45% gives 1200 * 45 / 100 = 540 minutes, "9小时0分钟"; 33% gives 396
     * minutes, "6小时36分钟".
     */
    static String hoursLeft(int percent) {
        int minutes = FULL_CHARGE_HOURS * 60 * percent / 100;
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_battery_major.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // Type 2 selects the battery-saving title, state and result on the cleaning
                // screen; finishing here keeps Back from returning to this screen.
                openActivity(CpuJwAnimActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the view work if the activity has gone while the delay was pending.
                if (!isAlive) {
                    return;
                }
                tv_cleanup_scaning.clearAnimation();
                List<Programe> programs = ScreenManager.getInstalledUserApps(BatteryMajorActivity.this);
                // Height is 60dp per app, so the list takes its full length: 10 apps give 600dp.
                twoWayView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimensionUtils.dp2px(BatteryMajorActivity.this, 60.0) * programs.size()));
                twoWayView.setAdapter(new AppListAdapter(BatteryMajorActivity.this, programs));
            }
        }, SCAN_MS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending scan runnable so it never runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
