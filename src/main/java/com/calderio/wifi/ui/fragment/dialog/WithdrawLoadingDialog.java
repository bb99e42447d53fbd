/*
 * Shows a non-cancelable loading dialog that states how many coins the current withdrawal will
 * consume, with a three-dot bouncing spinner.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.view.FontsTextView;
import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class WithdrawLoadingDialog extends BaseDialogFragment {

    /**
     * Set in the constructor and read once when initView builds the message.
     */
    int coinCost = 0;

    public WithdrawLoadingDialog(int coinCost) {
        this.coinCost = coinCost;
    }

    @Override
    protected void initView(View view) {
        FontsTextView openQualityVideo = view.findViewById(R.id.tvCoinCost);
        openQualityVideo.setText("本次提现将消耗" + coinCost + "金币");

        SpinKitView spinKitView = view.findViewById(R.id.progressCircular);
        // SpinKit's THREE_BOUNCE sprite is recolored white and installed as the view's
        // indeterminate drawable, replacing the one from the layout.
        Sprite sprite = SpriteFactory.create(Style.THREE_BOUNCE);
        sprite.setColor(getResources().getColor(R.color.white));
        spinKitView.setIndeterminateDrawable(sprite);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_loading;
    }
}
