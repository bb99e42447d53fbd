/*
 * Paints a rounded rectangle or a circle, filled with one color or a horizontal gradient, with a
 * blurred shadow behind it. ShadowBuilder gathers shape, colors, corner radius, shadow color, blur
 * and offsets and hands them to the private constructor, which sets up a transparent shadow paint
 * carrying a shadow layer. setBounds insets the shape by the shadow radius and shifts it against
 * the offsets, and draw paints the shadow shape and then the fill over it. apply builds one and
 * sets it as a view's background.
 */
package com.cytalia.uicommon.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    private int shape; //1 为圆角矩形，其他为圆形

    private int colors[];

    private int radius;
    private int shadowRadius;
    private int offsetX, offsetY;

    private Paint shadowPaint;
    private Paint fillPaint;

    private RectF bounds;

    /**
     * The view is switched to a software layer so the paint's shadow layer is rendered on shapes.
     */
    public static void apply(View view, int color, int radius,
                             int shadowColor, int shadowSize,
                             int offsetX, int offsetY) {
        ShadowDrawable.ShadowBuilder builder = new ShadowDrawable.ShadowBuilder();
        builder.setColor(color);
        builder.setRadius(radius);
        builder.setShadowColor(shadowColor);
        builder.setShadowRadius(shadowSize);
        builder.setOffsetX(offsetX);
        builder.setOffsetY(offsetY);
        ShadowDrawable d = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, d);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // One color is set on the fill paint; two or more become a left-to-right gradient across
        // the inset bounds.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        if (shape == 1) {
            // The shadow paint's color is transparent, so this pass contributes the blurred
            // shadow, and the fill is drawn over it.
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // Half the shorter side, centred in the bounds: 80 by 60 inset bounds give a radius of
            // 30.
            float radius = Math.min(bounds.width(), bounds.height()) / 2;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, fillPaint);
        }
    }

    @Override
    public void setAlpha(int i) {
        // Alpha and color filter reach the shadow paint only; the fill paint is left as it is.
        shadowPaint.setAlpha(i);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // draw relies on this having run, since bounds is null until then. Example: bounds
        // 0,0,100,100 with shadowRadius 18, offsetX 4, offsetY 6 give 14,12,78,76, and the shadow
        // layer is then drawn displaced by +4,+6 with blur 18.
        bounds = new RectF(
                left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    private ShadowDrawable(int shape, int colors[], int radius,
                           int shadowColor, int shadowRadius,
                           int offsetX, int offsetY) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // Blur and offset use the same values that setBounds subtracts, so the inset makes room
        // for the shadow.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    public static class ShadowBuilder {
        private int shape = 1; //1 为圆角矩形，其他为圆形

        private int shadowColor = Color.parseColor("#4d000000");
        private int colors[] = {Color.TRANSPARENT};

        /**
         * Defaults: rounded rectangle, corner radius 12, shadow blur 18, no offset and a
         * transparent fill.
         */
        private int radius = 12;
        private int shadowRadius = 18;
        private int offsetX = 0, offsetY = 0;

        public ShadowBuilder() {
        }

        public ShadowBuilder setColor(int color) {
            // Writes into the single-element array that build passes on without copying, so a
            // later setColor on the same builder also changes drawables already built from it.
            colors[0] = color;
            return this;
        }

        public ShadowBuilder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShadowBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowBuilder setShadowRadius(int shadowSize) {
            this.shadowRadius = shadowSize;
            return this;
        }

        public ShadowBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(shape, colors, radius, shadowColor, shadowRadius, offsetX, offsetY);
        }

    }
}
