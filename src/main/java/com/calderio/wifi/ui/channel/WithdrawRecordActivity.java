/*
 * Screen that lists the user's withdrawal records. loadData shows the border loading view and
 * requests the record list through HttpClient. On a success status it hands the parsed
 * WithdrawRecord to a WithdrawRecordRecycleAdapter on the TwoWayView; a null or non-success reply
 * shows a long tip instead. The loader is hidden on both success and failure, and the back icon
 * finishes the activity.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.calderio.wifi.R;
import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.TipUtils;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.entity.WithdrawRecord;
import com.calderio.wifi.ui.adapter.WithdrawRecordRecycleAdapter;
import com.calderio.wifi.ui.base.IBaseActivity;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawRecordActivity extends IBaseActivity {
    private WithdrawRecordRecycleAdapter adapter;
    @BindView(R.id.border_loading)
    BorderLoadingView borderLoading;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.twoWayView)
    TwoWayView twoWayView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initViews() {
        this.tv_title.setText(getResources().getString(R.string.withdraw_record));
    }

    @Override
    protected void loadData() {
        // Stays visible until onSuccess or onFailure hides it; onFinish does nothing here.
        this.borderLoading.setVisibility(View.VISIBLE);
        HttpClient.getInstance().get("http://api.example/withdraw/list", WithdrawRecord.class, new HttpClient.HttpCallback<WithdrawRecord>(this) {

            @Override
            public void onSuccess(WithdrawRecord withdrawRecord) {
                // The null checks are needed because unbind nulls these fields and the response
                // can arrive later.
                if (WithdrawRecordActivity.this.borderLoading != null) {
                    WithdrawRecordActivity.this.borderLoading.setVisibility(View.GONE);
                }
                if (WithdrawRecordActivity.this.twoWayView == null) {
                    return;
                }
                // withdrawRecord is checked for null before getStatus is called, and a reply with
                // any status other than "success" counts as having no records.
                if (withdrawRecord == null || !withdrawRecord.getStatus().equals("success")) {
                    // The tip is anchored on twoWayView, which is why its null check comes first.
                    TipUtils.showLong(WithdrawRecordActivity.this.twoWayView, "暂无提现记录！");
                    return;
                }
                // TwoWayView is a RecyclerView, and this tells it that adapter changes will not
                // change its own size.
                WithdrawRecordActivity.this.twoWayView.setHasFixedSize(true);
                WithdrawRecordActivity.this.adapter = new WithdrawRecordRecycleAdapter(WithdrawRecordActivity.this, withdrawRecord);
                WithdrawRecordActivity.this.twoWayView.setAdapter(WithdrawRecordActivity.this.adapter);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure() {
                if (WithdrawRecordActivity.this.borderLoading != null) {
                    WithdrawRecordActivity.this.borderLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void bindListeners() {
        this.iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WithdrawRecordActivity.this.finish();
            }
        });
    }
}
