package com.cytalia.uicommon.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread that can be paused and resumed. It ticks at once on start and
 * then every interval with the time left, and finishes when no time is left.
 */
public class CountDownTimer {
    private final long millisInFuture;
    private final long interval;
    /**
     * Steps run on the main thread. The first tick runs on whichever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private long remaining;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // The time left drops by a full interval per step. With 10000 ms and 3000 ms, ticks
            // show 10000, 7000, 4000 and 1000, and the finish comes 12000 ms after start.
            remaining -= interval;
            if (remaining <= 0) {
                running = false;
                remaining = 0;
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                tick();
            }
        }
    };

    public CountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing a pending step first keeps a restart from running two chains of steps.
        handler.removeCallbacks(step);
        remaining = millisInFuture;
        running = true;
        tick();
    }

    public void cancel() {
        handler.removeCallbacks(step);
        running = false;
    }

    public void pause() {
        handler.removeCallbacks(step);
        // Like cancel, this keeps the time left, so resume can go on after either.
        running = false;
    }

    /**
     * Goes on from where {@link #pause()} stopped; does nothing while running or once finished.
     */
    public void resume() {
        if (!running && remaining > 0) {
            running = true;
            // The timer resumes a full interval later, not after the part of the interval left
            // when it was paused.
            handler.postDelayed(step, interval);
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void tick() {
        if (listener != null) {
            listener.onTick(remaining);
        }
        handler.postDelayed(step, interval);
    }
}
