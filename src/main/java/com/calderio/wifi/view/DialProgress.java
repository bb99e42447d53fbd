/*
 * Draws a grey 270-degree track and, over it, a blue arc for the clamped value; setValue stores
 * the value and asks for a redraw, and onDraw sizes both strokes from the smaller side.
 */
package com.calderio.wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speed dial: a 270-degree arc filled up to the current speed in Mbit/s, on a scale that
 * ends at 100.
 */
public class DialProgress extends View {
    static final float MAX_VALUE = 100f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0xFFE0E0E0);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setColor(0xFF243E94);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setValue(float value) {
        // Out-of-range input is clamped: -5 becomes 0 and 130 becomes 100, so the blue arc never
        // sweeps past the track.
        this.value = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 280 by 280 view gives a 20 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 14f;
        trackPaint.setStrokeWidth(stroke);
        valuePaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, 135, 270, false, trackPaint);
        // Both arcs start at 135 degrees, clockwise from three o'clock; a value of 50 sweeps 135
        // degrees, up to the top.
        canvas.drawArc(oval, 135, 270 * value / MAX_VALUE, false, valuePaint);
    }
}
