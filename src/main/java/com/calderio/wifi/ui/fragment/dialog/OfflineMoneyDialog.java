/*
 * Shows how long the user has been away and offers three choices, each forwarded to
 * OfflineListener: continue, go home or close. None of the buttons dismisses the dialog, so the
 * listener decides what happens. The away time is the gap between now and the timestamp stored
 * under sp_gohome_cur_timestamp, shown in whole minutes.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.view.FontsTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class OfflineMoneyDialog extends IBaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }


    /**
     * May be null; every click handler checks it before calling.
     */
    private OfflineListener listener;

    public void setListener(OfflineListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View contentView) {
        ImageView closeButton = contentView.findViewById(R.id.closeLayout2);
        FontsTextView timeText = contentView.findViewById(R.id.leaveTimeText);

        LinearLayout getrewardLayout = contentView.findViewById(R.id.getrewardLayout);

        LinearLayout closeLayout = contentView.findViewById(R.id.closeLayout);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClose();
            }
        });
        getrewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContinueClick();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onHomeClick();
            }
        });
        // The cast expects the pref to hold a Long. When nothing is stored, the default 0 makes
        // the gap the whole time since the epoch.
        long recordTime = (Long) PrefsHelper.get(getActivity(), "sp_gohome_cur_timestamp", 0l);
        // Integer division truncates: a gap of 119000 ms gives 1 minute, and 600000 ms gives 10.
        long minute = (System.currentTimeMillis() - recordTime) / 1000 / 60;

        timeText.setText("您离开了" + minute + "分钟");

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_offline_money;
    }


    public interface OfflineListener {

        public void onContinueClick();

        public void onHomeClick();

        public void onClose();

    }

}
