/* Small working replacement for the Android-SpinKit library (not served by any registry): animated loading spinners. */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Dots that light up one after another, either around a ring or in a row.
 */
public class Sprite extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dots;
    private final boolean ring;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    /**
     * Every style here draws the same kind of fading dots. The library's styles instead each have
     * their own sprite subclass with their own shapes and animation.
     */
    public Sprite(int dots, boolean ring) {
        this.dots = dots;
        this.ring = ring;
        paint.setColor(0xFF888888);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        if (size <= 0) {
            return;
        }
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < dots; i++) {
            float lag = ((phase * dots) - i + dots) % dots / dots;
            paint.setAlpha((int) (baseAlpha * (1f - 0.8f * lag)));
            float cx;
            float cy;
            float r;
            if (ring) {
                double angle = 2 * Math.PI * i / dots;
                r = size / 12f;
                cx = b.exactCenterX() + (float) Math.sin(angle) * (size / 2f - r);
                cy = b.exactCenterY() - (float) Math.cos(angle) * (size / 2f - r);
            } else {
                r = size / 8f;
                cx = b.exactCenterX() + (i - (dots - 1) / 2f) * size / 3f;
                cy = b.exactCenterY();
            }
            canvas.drawCircle(cx, cy, r, paint);
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
