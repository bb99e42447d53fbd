/*
 * Reads the battery temperature once in initView and shows it with a state line that flags 40℃ or
 * more as high. The cool button disables itself and spins the scan image for COOL_MS. It then
 * lowers the shown temperature by up to 3℃, never taking it below 30℃. The temperature field holds
 * the shown reading between these steps.
 */
package com.calderio.wifi.ui.channel;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseActivity;

/**
 * CPU cooling: shows the device temperature (the battery's sensor), and cooling lowers it by a
 * few degrees.
 */
public class CpuJwActivity extends IBaseActivity {
    /**
     * How long the scan image spins before the lowered reading shows.
     */
    static final long COOL_MS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView temperatureText;
    private TextView stateText;
    /**
     * Shown reading in ℃; only the cool step changes it after initView.
     */
    private float temperature;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_jw;
    }

    @Override
    protected void initView() {
        temperatureText = findViewById(R.id.tv_cpu_temperature);
        stateText = findViewById(R.id.tv_cpu_state);
        temperature = readTemperature();
        temperatureText.setText(String.format("%.1f℃", temperature));
        // 40.0 is already counted as high.
        stateText.setText(temperature >= 40 ? "CPU温度偏高，建议降温" : "CPU温度正常");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_cpu_cool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled, so the cool step runs at most once per screen.
                v.setEnabled(false);
                stateText.setText("正在降温...");
                findViewById(R.id.iv_cpu_scan).startAnimation(AnimationUtils.loadAnimation(CpuJwActivity.this, R.anim.circle_rotate_animation));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAlive) {
                            findViewById(R.id.iv_cpu_scan).clearAnimation();
                            // 41.5 loses 3 and shows 38.5; 31.2 loses 1.2 and shows 30.0; 28.0
                            // loses 0.
                            float cooled = Math.min(3f, Math.max(0f, temperature - 30f));
                            temperature -= cooled;
                            temperatureText.setText(String.format("%.1f℃", temperature));
                            stateText.setText(String.format("已降温%.1f℃", cooled));
                        }
                    }
                }, COOL_MS);
            }
        });
    }

    private float readTemperature() {
        // A null receiver returns the last sticky battery broadcast without registering.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius.
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // 352 gives 35.2; a missing or non-positive value gives 36.
        return tenths > 0 ? tenths / 10f : 36f;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending cool runnable.
        handler.removeCallbacksAndMessages(null);
    }
}
