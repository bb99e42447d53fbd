/*
 * Custom RelativeLayout that fills itself with a personal-cover layout. That layout holds a title,
 * four image slots, an ad icon and label, an author row with name, description and logo, dislike
 * and close controls, and an info row with description, source, time, comment and brand text.
 * Every constructor funnels into the three-argument one, which calls the superclass and then
 * inflates, so the children exist as soon as construction ends. The class exposes no setters of
 * its own.
 */
package com.calderio.wifi.ui.fragment.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.wifi.R;

public class NativeCPUView extends RelativeLayout {

    private View rootView;


    public NativeCPUView(Context context) {
        // Passes a null attribute set so the view can be built from code; it still ends in the
        // three-argument path.
        this(context, null);
    }

    // Inflates the layout into this view and looks up its children
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater adds the layout's children to this view and returns
        // this view itself, so rootView refers to this NativeCPUView rather than to a separate
        // child.
        rootView = inflater
                .inflate(
                        R.layout.native_cpu_personal_cover_layout,
                        this, true);
        TextView mTitleTv = rootView.findViewById(R.id.native_personal_cover_title);
        ImageView mMainImg1 = rootView.findViewById(R.id.native_personal_cover_img_1);
        ImageView mMainImg2 = rootView.findViewById(R.id.native_personal_cover_img_2);
        ImageView mMainImg3 = rootView.findViewById(R.id.native_personal_cover_img_3);
        ImageView mMainImg0 = rootView.findViewById(R.id.native_personal_cover_img_0);
        ImageView mAdIconIv = rootView.findViewById(R.id.native_personal_cover_ad_icon_view);
        TextView mAdIconTv = rootView.findViewById(R.id.native_personal_cover_ad_icon_tv);

        View mUserLayout = rootView.findViewById(R.id.native_personal_cover_author_layout);
        TextView userName = rootView.findViewById(R.id.native_personal_cover_author_name);
        TextView userAd = rootView.findViewById(R.id.native_personal_cover_author_desc);
        ImageView userLogo = rootView.findViewById(R.id.native_personal_cover_ad_logo);
        TextView mDislikeTv = rootView.findViewById(R.id.native_personal_cover_dislike);
        ImageView mCloseIv = rootView.findViewById(R.id.native_personal_cover_close);

        View mInfoLayout = rootView.findViewById(R.id.native_personal_cover_info_layout);
        TextView mDesTv = rootView.findViewById(R.id.native_personal_cover_des);
        TextView mSourceTv = rootView.findViewById(R.id.native_personal_cover_source);
        TextView mTimeTv = rootView.findViewById(R.id.native_personal_cover_time);
        TextView mCommentTv = rootView.findViewById(R.id.native_personal_cover_new_comment);
        TextView mBrandTv = rootView.findViewById(R.id.native_personal_cover_brand);
    }

    public NativeCPUView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * XML inflation reaches here through the two-argument constructor with defStyle 0; initViews
     * runs after super so the layout is added to a fully built parent.
     */
    public NativeCPUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

}
