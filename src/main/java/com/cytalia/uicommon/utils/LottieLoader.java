package com.cytalia.uicommon.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays Lottie animations from assets, and the view animations that the screens share.
 */
public class LottieLoader {

    /**
     * Sets the animation from an asset file and plays it; looping is set on the view.
     */
    public static void load(Context context, LottieAnimationView view, String assetPath) {
        // The path is read from the app's assets folder.
        view.setAnimation(assetPath);
        view.playAnimation();
    }

    /**
     * Fades a view in.
     */
    public static void animateShow(View view, long durationMs) {
        animateAlpha(view, 0f, 1f, durationMs);
    }

    public static void animateAlpha(View view, float from, float to, long durationMs) {
        // A property animator changes the view's real alpha, so the view keeps the 'to' value
        // after the end.
        ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(durationMs).start();
    }

    /**
     * Moves a view vertically from one offset to another.
     */
    public static void animateView(View view, float fromY, float toY, long durationMs) {
        // translationY is in pixels, relative to the laid-out position, and it remains after the
        // animation ends.
        ObjectAnimator.ofFloat(view, "translationY", fromY, toY).setDuration(durationMs).start();
    }

    /**
     * Shakes a view once every period, for as long as it is attached.
     */
    public static void playTimed(final View view, final int periodMs) {
        // The first shake comes one full period after the call, not at once.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Detaching ends the loop for good. Attaching the view again does not restart it.
                if (!view.isAttachedToWindow()) {
                    return;
                }
                // The keyframes are in degrees and end at rest. If periodMs is under 600, a new
                // shake starts before the last one finishes.
                ObjectAnimator.ofFloat(view, "rotation", 0f, -12f, 12f, -8f, 8f, 0f).setDuration(600).start();
                view.postDelayed(this, periodMs);
            }
        }, periodMs);
    }

    public static void translate(View view, float fromX, float toX, float fromY, float toY, long durationMs) {
        startTranslateAnimation(view, fromX, toX, fromY, toY, 0, 0f, durationMs, null);
    }

    /**
     * @param fillAfter    1 keeps the view where the move ends
     * @param delayPercent start delay as a share of the duration
     */
    public static void startTranslateAnimation(View view, float fromX, float toX, float fromY, float toY,
                                               int fillAfter, float delayPercent, long durationMs,
                                               Interpolator interpolator) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(durationMs);
        // For example, a 400 ms move with delayPercent 0.25 waits 100 ms before it starts.
        animation.setStartOffset((long) (durationMs * delayPercent));
        // Any value other than 1 lets the view snap back to its laid-out position when the move
        // ends.
        animation.setFillAfter(fillAfter == 1);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        // A view Animation moves only the drawing. The touch area stays at the layout position.
        view.startAnimation(animation);
    }
}
