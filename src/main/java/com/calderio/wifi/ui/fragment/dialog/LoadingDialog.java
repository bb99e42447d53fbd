/*
 * A plain loading dialog drawn from dialog_loading, with no dimming behind it and nothing set up
 * in its view.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.calderio.wifi.R;

public class LoadingDialog  extends BaseDialogFragment {
    public LoadingDialog() {
        setDimAmount(0.0f);
    }

    @Override
    protected void initView(View contentView) {


    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }
}
