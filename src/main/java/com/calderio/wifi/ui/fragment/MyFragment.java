/*
 * Builds a settings page that shows the app's version and opens the privacy policy, user agreement
 * and feedback screens on tap. onAttach keeps the host when it is a MainActivity, and onCreateView
 * inflates the layout, runs initViews and then calls AppApi.checkPackageInstallOrder with that
 * host, so both steps depend on onAttach having run first.
 */
package com.calderio.wifi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.util.app.base.AppVersion;

import com.cytalia.uicommon.base.BaseFragment;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.FeedBackActivity;
import com.calderio.wifi.ui.MainActivity;
import com.calderio.wifi.ui.PrivatePolicyAct;
import com.calderio.wifi.ui.UserAgreementAct;
import com.calderio.wifi.R;

public class MyFragment extends BaseFragment {

    /**
     * Set in onAttach only for a MainActivity host; the version lookup and all three intents use
     * it.
     */
    MainActivity activity;
    TextView privacyText, userAgreementText, feedbackText, versionText;


    private void initViews(View view) {
        TextView text = view.findViewById(R.id.title_text);
        privacyText = view.findViewById(R.id.privacy_text);
        userAgreementText = view.findViewById(R.id.user_agreement);
        feedbackText = view.findViewById(R.id.feedback_text);

        RelativeLayout layout = view.findViewById(R.id.main_body);
        versionText = view.findViewById(R.id.app_version);
        // The app_version format string receives the version name first and the version code
        // second.
        versionText.setText(String.format(getResources().getString(R.string.app_version), AppVersion.getVersionName(activity),
                AppVersion.getVersionCode(activity)));
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PrivatePolicyAct.class));
            }
        });

        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, UserAgreementAct.class));
            }
        });

        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, FeedBackActivity.class));
            }
        });
    }


    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            this.activity = (MainActivity) activity;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_new_layout, null);
        initViews(view);
        // Runs after initViews with the attached host, once each time the view is created.
        AppApi.checkPackageInstallOrder(activity);
        return view;
    }


}
