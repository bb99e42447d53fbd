/*
 * Draws a ring track, a clockwise arc from twelve o'clock whose length follows the progress, and a
 * small dot that rides the ring at its own angle. Each setProgress call clamps the value and also
 * moves the dot forward by velocity degrees, so the dot turns as progress is reported.
 * setmCurrentAngle places the dot directly instead. Every setter posts a redraw, which is why they
 * work off the UI thread. onDraw works out the stroke and the geometry from the current size.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise with the progress (0 to 100), with a dot that turns round it. Its
 * setters may be called from any thread.
 */
public class CircleSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile float progress;
    private volatile float mCurrentAngle;
    private volatile float velocity = 3f;

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFFFE4764);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        // For positive steps the angle wraps into [0, 360): at 359 with a velocity of 3, the next
        // angle is 2.
        mCurrentAngle = (mCurrentAngle + velocity) % 360f;
        postInvalidate();
    }

    public void setmCurrentAngle(float angle) {
        mCurrentAngle = angle;
        postInvalidate();
    }

    /** Degrees the dot moves on each progress step. */
    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side. The oval is inset by a full stroke, and the
        // stroke is centred on the oval, so half a stroke of margin stays inside the view. On a
        // 200×200 view the stroke is 20 and the oval spans 20 to 180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawOval(oval, trackPaint);
        // The arc starts at -90 degrees, which is the top, and sweeps 3.6 degrees per percent. A
        // progress of 50 therefore ends at the bottom.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
        // Subtracting 90 puts angle 0 at the top, matching the arc's start. The dot's centre lies
        // on the oval at that angle, and its radius is half the stroke.
        double a = Math.toRadians(mCurrentAngle - 90);
        canvas.drawCircle(oval.centerX() + (float) Math.cos(a) * oval.width() / 2, oval.centerY() + (float) Math.sin(a) * oval.height() / 2, stroke / 2, progressPaint);
    }
}
