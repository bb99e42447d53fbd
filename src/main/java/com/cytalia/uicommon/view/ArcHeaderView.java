/*
 * Paints a shape that fills the view: a vertical gradient from startColor at the top to endColor
 * at the bottom, with a lower edge that bows downward through the middle. setGradientColors stores
 * both colours and requests a redraw. onDraw rebuilds the gradient and the path from the current
 * size on every pass, so a resize needs no extra call.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A header filled with a vertical gradient whose bottom edge curves down like an arc.
 */
public class ArcHeaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = 0xFF243E94;
    private int endColor = 0xFF243E94;

    public ArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The two sides stop 15% of the height above the bottom. For h = 200 that is 30, so the
        // straight edges end at y = 170.
        float arc = h * 0.15f;
        paint.setShader(new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        // The control point sits arc below the bottom edge, so the curve's midpoint lands exactly
        // on the bottom. With h = 200 it is 0.25·170 + 0.5·230 + 0.25·170 = 200.
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
