/*
 * Shows the sign-in calendar with a sign-in button, a reward button and a close button that
 * appears after a delay. initView sets up the TwoWayView with SigninTwowayRecycleAdapter, wires
 * the buttons to SigninListener, and uses ScreenManager.isSigninToday to show either the two
 * buttons or the tip text. refreshView repeats that switch and refreshes the adapter, so callers
 * can update the dialog after signing in. The signed-in count shown comes from
 * sp_signin_day_count.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.view.SpacingTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.adapter.SigninTwowayRecycleAdapter;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.utils.ScreenManager;

import org.lucasr.twowayview.widget.TwoWayView;

public class SigninDialog extends IBaseDialogFragment {
    private SigninListener listener;

    /**
     * Seconds before the close button appears; a negative value keeps it hidden unless today is
     * already signed in.
     */
    private int closeDelaySeconds = 0;
    public TwoWayView recyclerView;
    private SigninTwowayRecycleAdapter adapter;
    SpacingTextView tipText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    /**
     * Public so callers can clear it; once false, a pending reveal leaves the close button as it
     * is.
     */
    public boolean closeEnabled = true;

    public SigninDialog(int closeSeconds) {

        this.closeDelaySeconds = closeSeconds;
    }

    /**
     * Needs initView to have run first, since the adapter and the three views are assigned there
     * and are null before it.
     */
    public void refreshView() {
        adapter.refreshSigninDay();
        if (!ScreenManager.isSigninToday()) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
        } else {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }

    public void setListener(SigninListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View contentView) {
        ImageView closeButton = contentView.findViewById(R.id.closeLayout2);
        recyclerView = contentView.findViewById(R.id.mTwoWayView);
        recyclerView.setHasFixedSize(true);
        adapter = new SigninTwowayRecycleAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        tipText = contentView.findViewById(R.id.tipText);
        leftLayout = contentView.findViewById(R.id.leftLayout);
        rightLayout = contentView.findViewById(R.id.rightLayout);

        if (closeDelaySeconds >= 0) {
            // Zero still posts, so the button appears on the next pass of the handler's queue; a
            // value of 2, for example, gives 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (closeEnabled) {
                        LottieLoader.animateShow(closeButton, 1000);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }
            }, closeDelaySeconds * 1000);


        } else {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null)
                    listener.onClose();
            }
        });
        // Neither button dismisses the dialog; the listener handles sign-in or reward and can call
        // refreshView afterwards.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null)
                    listener.onSigninClick();
            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRewardClick();
            }
        });

        if (!ScreenManager.isSigninToday()) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
        } else {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            // When today is already signed in, the close button shows at once, overriding a
            // negative delay and not waiting for the timer.
            closeButton.setVisibility(View.VISIBLE);
        }

        SpacingTextView countText = contentView.findViewById(R.id.countText2);
        // The cast expects an Integer pref; the count is 0 when nothing is stored.
        int signinCount = (int) PrefsHelper.get(getActivity(), "sp_signin_day_count", 0);
        countText.setText(String.format(getResources().getString(R.string.text_signin_count_finish), String.valueOf(signinCount)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signin2;
    }

    public interface SigninListener {
        public void onSigninClick();

        public void onRewardClick();

        public void onClose();
    }

}
