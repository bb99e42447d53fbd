/*
 * Runs a timed phone speed-up screen. A worker thread counts a number upward on screen for about
 * three seconds while an image spins. After a 3000 ms delay, another thread loads the installed
 * user apps and hands them to the UI thread, which stops the spin and fills the list. The running
 * flag, cleared in onDestroy, gates both steps. While the spin animation is attached, the back key
 * and back image do nothing, and once the list step clears it, leaving works. The speed-up button
 * needs a non-empty app list, then opens CpuJwAnimActivity and closes this screen.
 */
package com.calderio.wifi.ui.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cytalia.uicommon.utils.DimensionUtils;
import com.calderio.wifi.R;
import com.calderio.wifi.entity.Programe;
import com.calderio.wifi.ui.adapter.AppListAdapter;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lucasr.twowayview.widget.TwoWayView;

public class PhoneSpeedupAct extends IBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_major_time)
    TextView tv_major_time;
    @BindView(R.id.tv_cleanup_scaning)
    ImageView tv_cleanup_scaning;
    @BindView(R.id.recyclerview)
    TwoWayView twoWayView;
    @BindView(R.id.tv_phone_speedup)
    TextView tv_phone_speedup;


    /**
     * Read by the counting thread and by the delayed app-load step. It is set false in onDestroy
     * so counting stops posting and a load still waiting is skipped.
     */
    private boolean running = true;
    /**
     * Tied to the main looper, so the delayed runnable in initData runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by the loader thread with the installed user apps. It is read on the UI thread by
     * appsHandler and by the speed-up click.
     */
    private List<Programe> programs = new ArrayList<>();
    AppListAdapter adapter;
    Message progressMessage;
    /**
     * Shared counter. Each loop pass sends its current value and then increments it, so the screen
     * shows 0, 1, 2 and upward.
     */
    int progress = 0;

    /**
     * Built without a Looper, so it binds to the thread creating the activity, the UI thread, and
     * may touch views. Message 0 means the app list is ready.
     */
    private Handler appsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Cleared before the size check, so back works again even when no apps were found.
                tv_cleanup_scaning.clearAnimation();
                if (programs != null && programs.size() > 0) {
                    // The list height is the dp2px value of 60 times the app count, so 10 apps
                    // give ten rows' worth of height and every row is laid out.
                    int listHeight = DimensionUtils.dp2px(PhoneSpeedupAct.this, 60.0) * programs.size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
                    twoWayView.setLayoutParams(params);
                    twoWayView.setHasFixedSize(true);
                    twoWayView.setAdapter(adapter = new AppListAdapter(PhoneSpeedupAct.this, programs));
                }
            }
        }
    };

    private void startProgress() {
        tv_major_time.setText("0");
        Random random = new Random();
        // nextInt(15) returns 0 to 14, so steps ranges from 50 to 64.
        final int steps = random.nextInt(15) + 50;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Used only as a holder: its what carries the current count, and sendEmptyMessage
                // sends that number.
                progressMessage = progressHandler.obtainMessage();
                // Runs steps + 1 passes. With steps = 50 it posts 0 through 50 and sleeps 3000 /
                // 50 = 60 ms each pass, about 3 s in all. Once running is false, the remaining
                // passes neither post nor sleep.
                for (int i = 0; i <= steps; i++) {
                    if (running) {
                        try {
                            progressMessage.what = progress++;
                            progressHandler.sendEmptyMessage(progressMessage.what);
                            Thread.sleep(3000 / steps);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }).start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_speedup;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        startProgress();
        // The rotation this starts is what onKeyDown and the back click look for. It stays
        // attached until appsHandler clears it.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle_rotate_animation);
        tv_cleanup_scaning.startAnimation(operatingAnim);
        // Waits 3000 ms, about as long as the count takes, before loading apps.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread, so a screen destroyed during the wait never starts the
                // loader thread.
                if(running){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The lookup runs off the UI thread, and the what = 0 message brings
                            // the finished list back to appsHandler.
                            programs = ScreenManager.getInstalledUserApps(PhoneSpeedupAct.this);
                            Message message = new Message();
                            message.what = 0;
                            appsHandler.sendMessage(message);
                        }
                    }).start();
                }
            }
        }, 3000);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is blocked while the scan animation is still running
                if (tv_cleanup_scaning.getAnimation() == null) {
                    finish();
                }
            }
        });

        tv_phone_speedup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (programs != null && programs.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Passes the int 1 under key type to CpuJwAnimActivity.
                    bundle.putInt("type", 1);
                    openActivity(CpuJwAnimActivity.class, bundle);
                    // Finishing right after opening removes this screen from the back stack.
                    finish();
                } else {
                    Toast.makeText(PhoneSpeedupAct.this, "至少选择一个项目！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the counting posts and the pending app load.
        running = false;
    }

    /**
     * Also bound to the UI thread. Each message's what is a count value shown as text.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_major_time.setText(String.valueOf(msg.what));
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tv_cleanup_scaning.getAnimation() != null) {
                // Returning false without calling super skips the default back handling, so the
                // activity stays open while the scan animation runs.
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
