/* Small working replacement for the Android-SpinKit library (not served by any registry): animated loading spinners. */
package com.github.ybq.android.spinkit;

/** Spinner styles; callers pick them by position. */
public enum Style {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WAVE,
    WANDERING_CUBES,
    PULSE,
    CHASING_DOTS,
    THREE_BOUNCE,
    CIRCLE
}
