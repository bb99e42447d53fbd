/*
 * Text view that loads a bundled font from the app's assets according to a fontsType attribute.
 * The two- and three-argument constructors read the attribute, map it to an asset path and set the
 * typeface. The one-argument constructor leaves the default font.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calderio.wifi.R;

public class FontsTextView extends AppCompatTextView {

    public FontsTextView(Context context) {
        super(context);
    }

    public FontsTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontsTextView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.FontsTextView, defStyleAttr, 0);

        // The default is 1, so a view without the attribute gets roboto_bold.
        int fontsType = typedArray.getInt(R.styleable.FontsTextView_fontsType, 1);
        typedArray.recycle();

        String fontsFile;
        switch (fontsType) {
            case 1:
                fontsFile = "fonts/roboto_bold.ttf";
                break;
            case 2:
                fontsFile = "fonts/roboto_medium.ttf";
                break;
            case 3:
                fontsFile = "fonts/bpreplay_bold.otf";
                break;
            case 4:
                fontsFile = "fonts/sc_bold.ttf";
                break;
            default:
                fontsFile = null;
                break;
        }

        // Any type outside 1 to 4 gives a null path, which skips setTypeface and keeps the theme's
        // font.
        if (!TextUtils.isEmpty(fontsFile)) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontsFile));
        }
    }
}
