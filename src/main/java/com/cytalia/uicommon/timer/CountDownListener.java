/*
 * Callbacks for CountDownTimer: onTick gets the milliseconds left, and onFinish runs when none are
 * left.
 */
package com.cytalia.uicommon.timer;

public interface CountDownListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
