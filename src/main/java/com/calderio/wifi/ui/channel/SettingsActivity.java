/*
 * Hosts one SettingsFragment in R.id.container. initView first makes a fragment with a type
 * argument of mainFragment, then restoreFragment decides how to show it. On a fresh start the new
 * fragment is added. After a restart, the fragment saved under the key myFragment is reused and
 * shown. If that lookup returns null, a fragment is added as on a fresh start.
 */
package com.calderio.wifi.ui.channel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.channel.fragment.SettingsFragment;

public class SettingsActivity extends IBaseActivity {
    SettingsFragment settingsFragment;
    Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        createFragment();
        // savedInstanceState is null on first launch, which takes the add path.
        restoreFragment(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key myFragment must match the one read in restoreFragment. putFragment only accepts
        // a fragment this manager currently holds.
        if (settingsFragment != null)
            getSupportFragmentManager().putFragment(outState, "myFragment", settingsFragment);
    }

    private void restoreFragment(Bundle saveInstanceState) {
        if (saveInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            currentFragment = settingsFragment;
            transaction.add(R.id.container, currentFragment);
            transaction.commit();
        } else {
            // The saved fragment replaces the one made in initView. The fragment manager restores
            // it, so it is shown rather than added again.
            SettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().getFragment(saveInstanceState, "myFragment");
            if (fragment != null) {
                settingsFragment = fragment;
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
            } else {
                createFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                currentFragment = settingsFragment;
                transaction.add(R.id.container, currentFragment);
                transaction.commit();
            }
        }
    }

    private void createFragment() {
        if (settingsFragment == null) {
            // Runs only when no fragment is held yet, so repeat calls keep the existing instance
            // and its arguments.
            settingsFragment = SettingsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("type", "mainFragment");
            settingsFragment.setArguments(bundle);
        }
    }
}
