/*
 * Lists the entries of a TransactionDetails, one row each with name, time and a formatted gold
 * amount. The row count comes from details.getData(). onBindViewHolder reads the same list by
 * position after setItemLayout fixes the row height at 68dp with a span of 2.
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
import com.calderio.wifi.entity.TransactionDetails;
import com.calderio.wifi.utils.DateUtil;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class RewardUseDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference. A null details object or a null data list shows no rows.
     */
    private TransactionDetails details;

    public RewardUseDetailRecycleAdapter(Context context, TransactionDetails details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_use_details, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On the next lines, created_time is read as seconds since the epoch and multiplied by
        // 1000 for Date, so "10" becomes 10000 ms. A value that is not numeric throws
        // NumberFormatException while binding.
        setItemLayout(holder,position);

        ((MyHolder) holder).nameText.setText(details.getData().get(position).getName());
        ((MyHolder) holder).timeText.setText(DateUtil.format(new Date(Long.valueOf(details.getData().get(position).getCreated_time())*1000),DateUtil.DateFormat.ALL_TIME));
        details.getData().get(position).getType();
        String status = details.getData().get(position).getStatus();
        String amount = details.getData().get(position).getGold();
        // Only status "1" uses the add format; any other value uses the cost format. A null status
        // throws here because equals is called on it. The gold string is inserted unchanged
        // through String.format.
        if(status.equals("1")){
            ((MyHolder) holder).amountText.setText(String.format(context.getResources().getString(R.string.use_detail_amount_add), amount));
        }else{
            ((MyHolder) holder).amountText.setText(String.format(context.getResources().getString(R.string.use_detail_amount_cost), amount));
        }
    }

    @Override
    public int getItemCount() {
        return details!=null&&details.getData()!=null&&details.getData().size() > 0 ? details.getData().size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public TextView amountText;
        public MyHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            timeText = view.findViewById(R.id.tv_time);
            amountText = view.findViewById(R.id.tv_amount);
        }
    }

    /**
     * Casts to twowayview's StaggeredGridLayoutManager.LayoutParams, so the list must use that
     * layout manager.
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(context,68);
        layoutParams.span = 2;
        itemView.setLayoutParams(layoutParams);
    }
}
