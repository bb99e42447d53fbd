/*
 * Builds a rounded, shadowed card holding a spinning progress indicator, styled from layout
 * attributes. The constructor first inflates the spinner layout into this view so that the spinner
 * reference exists. It then reads the attributes, picks and tints the spinner drawable, and passes
 * the card's colors and sizes to ShadowDrawable. The inflate step must run before the attribute
 * step, because the attribute step uses the spinner.
 */
package com.cytalia.uicommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calderio.wifi.R;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

@SuppressLint("AppCompatCustomView")
public class BorderLoadingView extends RelativeLayout {

  View rootView;
  private SpinKitView loadingView;

  int processStyle, processColor;

  public BorderLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Color.parseColor("#66ffffff");
    Color.parseColor("#66000000");
    initLoadingView(context);
    initAttributes(context, attrs);
  }

  private void initLoadingView(Context context) {
    // Passing this as the root attaches the inflated layout to this view, so rootView is this
    // layout itself and the spinner is looked up among its children.
    rootView = LayoutInflater.from(context).inflate(R.layout.spinkit_loading, this);
    loadingView = rootView.findViewById(R.id.spinKitView);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderLoadingView);

    int bgColor =
        ta.getColor(R.styleable.BorderLoadingView_bgColor, Color.parseColor("#FFFFFF"));
    float bgRadius =
        ta.getDimension(
            R.styleable.BorderLoadingView_shapeRadius, DimensionUtils.dp2px(context, 8.0));

    int shadowColor =
        ta.getColor(R.styleable.BorderLoadingView_shadowColor, Color.parseColor("#66000000"));

    float shadowWidth =
        ta.getDimension(
            R.styleable.BorderLoadingView_shadowWidth, DimensionUtils.dp2px(context, 8.0));

    // Offsets are read as plain integers, not dimensions, so they reach ShadowDrawable without any
    // density scaling.
    int shadowOffsetX = ta.getInteger(R.styleable.BorderLoadingView_shadowOffsetX, 0);
    int shadowOffsetY = ta.getInteger(R.styleable.BorderLoadingView_shadowOffsetY, 0);

    processStyle = ta.getInteger(R.styleable.BorderLoadingView_processStyle, 7);

    processColor =
        ta.getColor(
            R.styleable.BorderLoadingView_processColor, context.getResources().getColor(R.color.black));

    // Recycling happens only after every attribute has been read, because the TypedArray must not
    // be used afterwards.
    ta.recycle();

    // processStyle indexes the Style enum by position, so a value outside its range throws
    // ArrayIndexOutOfBoundsException here.
    Sprite loadingDrawable = SpriteFactory.create(Style.values()[processStyle]);
    loadingDrawable.setColor(processColor);
    loadingView.setIndeterminateDrawable(loadingDrawable);

    // The layout's values, or by default a white card with an 8dp radius and an 8dp shadow.
    ShadowDrawable.apply(
        loadingView,
        bgColor,
        (int) bgRadius,
        shadowColor,
        (int) shadowWidth,
        shadowOffsetX,
        shadowOffsetY);
  }
}
