/*
 * Shows withdrawal records as fixed-height rows, each with a constant title, a creation time, an
 * amount filled into the money string resource and a status label. Each bind reads the record at
 * its position from withdrawRecord.getData(), so the object given to the constructor is the only
 * data source. A null record or list shows no rows.
 */
package com.calderio.wifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.uicommon.utils.DimensionUtils;
import com.calderio.wifi.R;
import com.calderio.wifi.entity.WithdrawRecord;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.MoneyFormat;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WithdrawRecordRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WithdrawRecord withdrawRecord;
    private Context context;

    public WithdrawRecordRecycleAdapter(Context context, WithdrawRecord withdrawRecord) {
        this.context = context;
        this.withdrawRecord = withdrawRecord;
    }

    /**
     * Same sizing as the Wi-Fi rows: 68 dp tall and span 2. It needs the two-way-view
     * StaggeredGridLayoutManager, or the cast fails.
     */
    private void setupLayoutParams(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(context, 68.0);
        layoutParams.span = 2;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null record, a null list and an empty list all give 0.
        return withdrawRecord != null && withdrawRecord.getData() != null && withdrawRecord.getData().size() > 0 ? withdrawRecord.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setupLayoutParams(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        // The title is the same for every row. The time below treats created_time as seconds:
        // "120" becomes 120000 ms. A null or non-numeric value makes Long.valueOf throw.
        myHolder.titleText.setText("微信提现");
        //创建时间以秒为单位
        myHolder.timeText.setText(DateUtil.format(
                new Date(Long.valueOf(withdrawRecord.getData().get(position).getCreated_time()) * 1000), DateUtil.DateFormat.ALL_TIME));
        String status = withdrawRecord.getData().get(position).getStatus();//状态
        int transfer_amount = withdrawRecord.getData().get(position).getTransfer_amount();
        // The raw amount goes through MoneyFormat before filling the R.string.money format string.
        myHolder.moneyText.setText(String.format(context.getResources().getString(R.string.money), MoneyFormat.format(transfer_amount)));
        // status.equals throws on a null status. Codes "1" to "4" map to their own labels, and any
        // other value shows the payout-failed label.
        if (status.equals("1")) {
            myHolder.statusText.setText("申请");
        } else if (status.equals("2")) {
            myHolder.statusText.setText("审批通过");
        } else if (status.equals("3")) {
            myHolder.statusText.setText("打款中");
        } else if (status.equals("4")) {
            myHolder.statusText.setText("提现成功");
        } else {
            myHolder.statusText.setText("打款失败");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_withdraw_item, parent, false));
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView moneyText;//提现金额
        public TextView titleText;//提现方式
        public TextView timeText;//提现日期
        public TextView statusText;//提现状态

        public MyHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.tv_wechat);//提现标题
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.moneyText = itemView.findViewById(R.id.tv_money);
            this.statusText = itemView.findViewById(R.id.tv_type);
        }
    }
}
