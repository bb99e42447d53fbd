/*
 * Shows an unlock screen whose progress bar climbs on its own from 5 to 99 and then notifies the
 * OnUnlockListener. initView fills in the texts and calls startProgress, which posts
 * startThreadTask to progressHandler. That task starts a background thread running progressTask,
 * which sends each progress value back to progressHandler as an empty message every 55 ms. The
 * handler moves the bar on the main thread and fires onUnlocked at 99. The running flag, cleared
 * in onDestroy, stops further messages.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.calderio.wifi.R;

import base.debug.app.log.Logger;

import java.util.Random;

public class FreewifiUnlockDialog extends BaseDialogFragment {

    /**
     * The next value to send; progressTask increments it after each message.
     */
    private int progress = 5;
    private int targetProgress = progress + 1;
    private String title;
    private Message message;
    private boolean running = true;

    private OnUnlockListener unlockListener;

    public FreewifiUnlockDialog(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_freewifi_unlock;
    }

    private void startProgress() {
        // Once progress has passed 99, a second call starts nothing. From the start value 5, one
        // run sends 5 through 99: 95 messages, about 5.2 seconds in all.
        if (progressHandler != null && progress <= 99) {
            running = true;
            targetProgress = progress + 1;
            progressHandler.post(startThreadTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }

    public void setOnUnlockListener(OnUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    @Override
    protected void initView(View contentView) {

        TextView conectingText = contentView.findViewById(R.id.conectingText);
        conectingText.setText("正在解锁" + title);

        TextView timeText = contentView.findViewById(R.id.timeText);
        // The upper bound is 30 plus nextInt(30), so between 30 and 59 seconds.
        timeText.setText("大约需要5-" + (30 + (new Random().nextInt(30))) + "秒");

        progressBar = contentView.findViewById(R.id.progressBar);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the user from dragging the bar.
                return true;
            }
        });

        startProgress();
    }

    Runnable startThreadTask = new Runnable() {
        @Override
        public void run() {
            new Thread(progressTask).start();
        }
    };

    Runnable progressTask = new Runnable() {
        @Override

        public void run() {
            if (!running)
                return;
            message = progressHandler.obtainMessage();
            try {
                // The loop counts with targetProgress while the value sent comes from progress, so
                // each pass sends one below i. Once running turns false, the loop keeps counting
                // but sends nothing.
                for (int i = targetProgress; i <= 100; i++) {
                    if (running) {
                        message.what = progress++;
                        progressHandler.sendEmptyMessage(message.what);
                        Thread.sleep(55);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    SaundSeekBar progressBar;

    //handler 类接收数据
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            int myProgress = msg.what;
            // Values are clamped to 99, so the bar never reaches 100; in a single run only the
            // last message carries 99, so the listener fires once.
            if (myProgress >= 99)
                myProgress = 99;
            progressBar.setProgress(myProgress);
            if (myProgress >= 99) {
                Logger.log("test-------->" + myProgress);
                if (unlockListener != null)
                    unlockListener.onUnlocked();
            }
        }
    };

    public static interface OnUnlockListener {
        void onUnlocked();
    }
}
