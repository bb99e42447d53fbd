/*
 * Draws a seek bar with an indicator drawable above its track that shows the current progress as
 * text. The constructor sets up a TextPaint from defaults and then from the SaundProgressBar
 * styled attributes, and sizes the indicator to its intrinsic bounds. onDraw pushes the progress
 * drawable down by the indicator's height, lets the base class draw the bar, then translates the
 * canvas and paints the indicator and its label. Touches are refused, and setProgress asks for a
 * redraw so the label follows each change.
 */
package com.cytalia.uicommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.calderio.wifi.R;

@SuppressLint("AppCompatCustomView")
public class SaundSeekBar extends SeekBar {
    /**
     * When set, supplies the label from the raw progress value; when null, the label is a rounded
     * percentage.
     */
    private TextFormatter textFormatter;
    private Drawable progressIndicator;
    private TextPaint textPaint;

    public SaundSeekBar(Context context) {
        this(context, null);
    }

    public SaundSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface TextFormatter {
        String getText(int progress);
    }

    public SaundSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        //设置文字出现的位置
        textPaint.setTextAlign(Align.CENTER);
        // Pixel size kept unless the textSize attribute gives another; the attribute lookup below
        // also falls back to 10.
        textPaint.setTextSize(10.0f);
        //设置粗体
        textPaint.setFakeBoldText(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SaundProgressBar, defStyle, 0);
        if (a != null) {
            textPaint.setTextSize(a.getDimension(R.styleable.SaundProgressBar_textSize, 10.0f));
            textPaint.setColor(a.getColor(R.styleable.SaundProgressBar_textColor, Color.WHITE));
            // Values 0, 1 and 2 map to left, center and right; any other value keeps the center
            // alignment set above.
            int textAlign = a.getInt(R.styleable.SaundProgressBar_textAlign, 1);
            if (textAlign == 0) {
                textPaint.setTextAlign(Align.LEFT);
            } else if (textAlign == 1) {
                textPaint.setTextAlign(Align.CENTER);
            } else if (textAlign == 2) {
                textPaint.setTextAlign(Align.RIGHT);
            }
            // 0 is upright without fake bold, 1 keeps fake bold and loads a typeface from the app
            // assets, 2 slants the text with a skew of -0.25 and no fake bold; the default is 1.
            int textStyle = a.getInt(R.styleable.SaundProgressBar_textStyle, 1);
            if (textStyle == 0) {
                textPaint.setTextSkewX(0.0F);
                textPaint.setFakeBoldText(false);
            } else if (textStyle == 1) {
                textPaint.setTextSkewX(0.0F);
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/sc_bold.ttf");
                textPaint.setTypeface(typeface);
            } else if (textStyle == 2) {
                textPaint.setTextSkewX(-0.25F);
                textPaint.setFakeBoldText(false);
            }
            progressIndicator = a.getDrawable(R.styleable.SaundProgressBar_progressIndicator);
            // Given its intrinsic size, so the indicator has bounds to draw in.
            if (progressIndicator != null) {
                progressIndicator.setBounds(0, 0, progressIndicator.getIntrinsicWidth(), progressIndicator.getIntrinsicHeight());
            }
            a.getDimension(R.styleable.SaundProgressBar_offset, 0.0F);
            a.recycle();
        }
    }

    private void updateIndicatorLayers() {
        Drawable progressDrawable = getProgressDrawable();

        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
            float progressRatio = getProgressRatio(getProgress());
        }
    }

    public void setOffset(int offset) {
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        Drawable progress = getProgressDrawable();
        int progressWidth = 0;

        if (progressIndicator != null) {
            if (progress instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) progress;
                for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                    Drawable d = layers.getDrawable(i);
                    // top is written first, so height() on the next line already uses the new top
                    // and bottom keeps its old value: a layer spanning 0..20 with a 12-pixel
                    // indicator ends up spanning 12..20.
                    d.getBounds().top = getIndicatorHeight();
                    d.getBounds().bottom = d.getBounds().height() + getIndicatorHeight();
                }
            } else if (progress != null) {
                progress.getBounds().top = getIndicatorHeight();
                progress.getBounds().bottom = progress.getBounds().height() + getIndicatorHeight();
            }
        }
        updateIndicatorLayers();

        // The bar is drawn with the shifted bounds before the indicator, so the indicator paints
        // over it.
        super.onDraw(c);
        if (progressIndicator != null) {
            c.save();
            if (progress instanceof LayerDrawable) {
            } else if (progress != null) {
                // Only a non-layer drawable moves the indicator to its right edge; for a
                // LayerDrawable progressWidth stays 0 and the indicator sits at the left.
                progressWidth = progress.getBounds().right;
            }
            // getThumbOffset() / 4 is integer division, so a thumb offset of 10 adds 2 pixels.
            c.translate(progressWidth + getThumbOffset() / 4, 0);
            progressIndicator.draw(c);
            int translatedProgress;
            if (textFormatter != null) {
                translatedProgress = getProgress();
                // Coordinates are in the translated space: x is the indicator's horizontal middle
                // and y, the text baseline, is one pixel below its vertical middle.
                c.drawText(textFormatter.getText(translatedProgress), getIndicatorWidth() / 2,
                        getIndicatorHeight() / 2 + 1,
                        textPaint);
            } else {
                // Rounded to the nearest whole percent: progress 37 of max 200 gives 0.185, then
                // 18.5, then 19%.
                translatedProgress = Math.round(100 * getProgressRatio(getProgress()));
                c.drawText(translatedProgress + "%", getIndicatorWidth() / 2,
                        getIndicatorHeight() / 2 + 1, textPaint);
            }
            c.restore();
        }
    }

    /**
     * Replaces the paint built in the constructor; the text setters below then change the given
     * paint.
     */
    public void setPaint(TextPaint paint) {
        this.textPaint = paint;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returning false without calling the base class leaves every touch unhandled, so the bar
     * cannot be dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    private float getProgressRatio(int progress) {
        // A max of 0 or below yields 0 instead of dividing by zero or flipping the sign.
        if (getMax() <= 0) {
            return 0;
        } else {
            return (float) progress / (float) getMax();
        }

    }

    /**
     * Width and height come from the indicator's current bounds, not its intrinsic size, and are 0
     * without an indicator.
     */
    private int getIndicatorWidth() {
        return progressIndicator == null ? 0 : progressIndicator.copyBounds().width();
    }

    private int getIndicatorHeight() {
        return progressIndicator == null ? 0 : progressIndicator.copyBounds().height();
    }

    /**
     * Bounds are not set here, so the indicator's size is whatever bounds the drawable already
     * has.
     */
    public void setProgressIndicator(Drawable drawable) {
        this.progressIndicator = drawable;
    }

    public void setTextAlign(Align align) {
        textPaint.setTextAlign(align);
    }

    public void setTextBold(boolean bold) {
        textPaint.setFakeBoldText(bold);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextFormatter(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }
}
