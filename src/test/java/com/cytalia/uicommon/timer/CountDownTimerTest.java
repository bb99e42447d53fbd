/*
 * Robolectric tests of CountDownTimer on the main looper. timer builds a timer with a 1 s interval
 * whose listener records the time left at each tick and counts finishes in the test's fields. The
 * tests then advance the looper clock with idleFor.
 */
package com.cytalia.uicommon.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {
    /**
     * The time left passed to each onTick, in order.
     */
    private final List<Long> ticks = new ArrayList<>();
    /**
     * How many times onFinish ran; a full run must leave it at 1.
     */
    private int finished;

    private CountDownTimer timer(long ms) {
        CountDownTimer timer = new CountDownTimer(ms, 1000);
        timer.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finished++;
            }
        });
        return timer;
    }

    @Test
    public void ticksEachSecondThenFinishesOnce() {
        CountDownTimer timer = timer(3000);
        timer.start();
        assertTrue(timer.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A 3000 ms timer ticks at 3000, 2000 and 1000 and then finishes once, with no tick at 0.
        assertEquals(List.of(3000L, 2000L, 1000L), ticks);
        assertEquals(1, finished);
        assertFalse(timer.isRunning());
    }

    @Test
    public void pauseHoldsTheTimeLeftUntilResume() {
        CountDownTimer timer = timer(3000);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Paused after one second with 2000 left, the timer adds no ticks and no finish during the
        // 30 s idle.
        timer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of(3000L, 2000L), ticks);
        assertEquals(0, finished);
        timer.resume();
        // A second resume must not start a second run, so the ticks stay 3000, 2000, 1000 with one
        // finish and no duplicates.
        timer.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of(3000L, 2000L, 1000L), ticks);
        assertEquals(1, finished);
    }
}
