/*
 * Shows a list of reward and consumption records loaded from the server. initData shows a loader
 * and issues a GET whose result is parsed as TransactionDetails. The callback hides the loader and
 * either fills the list or shows a tip. The back image returns RESULT_OK to the caller before
 * closing.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.TipUtils;
import com.calderio.wifi.R;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.entity.TransactionDetails;
import com.calderio.wifi.ui.adapter.RewardUseDetailRecycleAdapter;
import com.calderio.wifi.ui.base.IBaseActivity;

import org.lucasr.twowayview.widget.TwoWayView;

public class RewardDetailActivity extends IBaseActivity{

    private RewardUseDetailRecycleAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    TwoWayView twoWayView;
    @BindView(R.id.border_loading)
    BorderLoadingView borderLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_detail;
    }

    @Override
    protected void initView() {
        tv_title.setText("明细");
    }

    @Override
    protected void initData() {
        // Shown before the request and hidden in both onFailure and onSuccess.
        borderLoading.setVisibility(View.VISIBLE);
        HttpClient.getInstance().get("http://api.service.example/user/gold-list", TransactionDetails.class, new HttpClient.HttpCallback<TransactionDetails>(this) {
            @Override
            public void onFailure() {
                // The guard skips hiding when the bound fields were already nulled.
                if(borderLoading != null) borderLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TransactionDetails transactionDetails) {
                if(borderLoading != null) borderLoading.setVisibility(View.GONE);
                // Left before the reply: the bindings are cleared and there is no list to fill.
                if(twoWayView == null) return;
                // Only a non-null reply whose status equals success fills the list. Any other
                // reply shows the no-records tip instead.
                if(transactionDetails != null && transactionDetails.getStatus().equals("success")){
                    twoWayView.setHasFixedSize(true);
                    // The adapter is built from the whole TransactionDetails and kept in the
                    // adapter field.
                    twoWayView.setAdapter(adapter = new RewardUseDetailRecycleAdapter(RewardDetailActivity.this, transactionDetails));
                }else {
                    TipUtils.showLong(twoWayView, "暂无奖励和消耗明细！");
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller receives RESULT_OK however the screen was used.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
