/*
 * Shows the settings page: a version line, rows that open the privacy policy, user agreement and
 * feedback screens, and a back arrow that closes the host activity. onAttach keeps the host only
 * when it is a SettingsActivity. initViews then uses that reference as the Context for the version
 * lookup and for each Intent, and calls finish on it from the back arrow. All of these rely on
 * onAttach having seen a SettingsActivity.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.util.app.base.AppVersion;

import com.cytalia.uicommon.base.BaseFragment;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.FeedBackActivity;
import com.calderio.wifi.ui.PrivatePolicyAct;
import com.calderio.wifi.ui.UserAgreementAct;
import com.calderio.wifi.ui.channel.SettingsActivity;

public class SettingsFragment extends BaseFragment {
    TextView privacyPolicyView;

    TextView userAgreementView;

    TextView feedbackView;

    TextView versionView;

    /**
     * Null until onAttach sees a SettingsActivity host.
     */
    SettingsActivity settingsActivity;


    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof SettingsActivity) {
            this.settingsActivity = (SettingsActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_layout, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        // 标题
        TextView titleTextView = rootView.findViewById(R.id.settingsTitle);
        // 隐私政策
        privacyPolicyView = rootView.findViewById(R.id.privacyPolicy);
        // 用户使用协议
        userAgreementView = rootView.findViewById(R.id.userAgreement);
        // 意见反馈
        feedbackView = rootView.findViewById(R.id.feedback);
        RelativeLayout quickAccessLayout = rootView.findViewById(R.id.quickAccessLayout);
        // 版本修订号
        versionView = rootView.findViewById(R.id.versionCode);
        // The version resource is a format pattern: its first argument is the version name and its
        // second the version code, both read through settingsActivity.
        String versionContent = getResources().getString(R.string.version);
        versionView.setText(String.format(versionContent, AppVersion.getVersionName(settingsActivity), AppVersion.getVersionCode(settingsActivity)));


        // 隐私政策
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent takes settingsActivity as its Context, but the fragment's own
                // startActivity launches it.
                Intent intent = new Intent(settingsActivity, PrivatePolicyAct.class);
                startActivity(intent);
            }
        });

        userAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(settingsActivity, UserAgreementAct.class);
                startActivity(intent);

            }
        });

        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback screen opens the same way as the policy and agreement screens, on
                // top of the settings activity.
                Intent intent = new Intent(settingsActivity, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        // The back arrow is made visible here because the layout alone does not set it visible.
        ImageView leftView = rootView.findViewById(R.id.leftImageSetting);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole hosting activity instead of removing only this fragment.
                settingsActivity.finish();
            }
        });
    }
}
