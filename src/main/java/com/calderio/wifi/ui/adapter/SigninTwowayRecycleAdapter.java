/*
 * Renders a sign-in streak as a grid of day cells. The constructor loads the last sign-in time and
 * the day count from preferences. When the streak has lapsed, it resets both in memory and in
 * storage. bindSigninDay marks cells before signinDay as claimed, and refreshSigninDay rereads the
 * stored count, so callers must persist a new count before calling it. Every cell uses the single
 * view type 65283 for creation, binding and layout.
 */
package com.calderio.wifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.debug.app.log.Logger;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.calderio.wifi.R;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.DateUtil;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class SigninTwowayRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The cell count used when the activity config has no detail list, and the day count at which
     * a streak is reset.
     */
    private static final int SIGNIN_DAY_MAX = 7;
    private Context context;
    private CommonConfig.DataBean.ActivityBean activityConfig;
    private long currentTime = 0;
    private long lastSigninTimestamp = 0;
    private int signinDay = 0;
    /**
     * One day in milliseconds, 24*3600*1000 = 86400000. It is added to the last sign-in time to
     * find the day the next sign-in is expected.
     */
    private long signinInterval = 24*3600*1000;

    public SigninTwowayRecycleAdapter(Context context) {
        this.context = context;
        // activityConfig may be null; getItemCount then falls back to SIGNIN_DAY_MAX.
        activityConfig = ConfigUtil.getActivityConfig("10005");

        // The 0l default keeps the stored value a long. A stored 0 means no sign-in has been
        // recorded.
        lastSigninTimestamp = (long) PrefsHelper.get(context, "sp_signin_lastday", 0l);
        signinDay = (int) PrefsHelper.get(context, "sp_signin_day_count", 0);
        currentTime = System.currentTimeMillis();
        // Example: a last sign-in at 10:00 gives tomorrowTime at 10:00 the next day. The streak
        // continues only if that day, formatted as ONLY_DAY, equals today.
        long tomorrowTime = lastSigninTimestamp+signinInterval;
        String tomorrow = DateUtil.format(new Date(tomorrowTime),DateUtil.DateFormat.ONLY_DAY);
        // Reset the sign-in streak when it is broken or already complete
        if(!ScreenManager.isSigninToday()&&(lastSigninTimestamp==0||currentTime<=lastSigninTimestamp||!tomorrow.equals(DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY))||signinDay>=SIGNIN_DAY_MAX)){
            // The reset never happens when ScreenManager.isSigninToday() is true. Otherwise it
            // happens if nothing is stored, the clock is at or before the stored time, today is
            // not the day after the last sign-in, or the count has reached 7.
            lastSigninTimestamp = 0;
            signinDay = 0;
            PrefsHelper.put(context, "sp_signin_lastday", 0l);
            PrefsHelper.put(context, "sp_signin_day_count", 0);
            return;
        }
        Logger.log("test-----lastSigninTimestamp-->"+lastSigninTimestamp);
        Logger.log("test-----signinDay-->"+signinDay);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares this one type, so getItemViewType, onCreateViewHolder and
        // setItemLayout must all compare against the same constant.
        int itemType = 65283;
        return itemType;
    }

    public void refreshSigninDay(){
        signinDay = (int) PrefsHelper.get(context, "sp_signin_day_count", 0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The cell count follows the config's detail list when that list is non-empty; otherwise
        // seven cells are shown.
        return activityConfig!=null&&activityConfig.getDetail()!=null&&activityConfig.getDetail().size() > 0 ? activityConfig.getDetail().size() : SIGNIN_DAY_MAX;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        setItemLayout(holder,position);

        if (holder instanceof HolderType1) {
            bindSigninDay((HolderType1) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only 65283 gets a holder. A new view type needs its own case here, or holder stays null.
        switch (viewType) {
            case 65283:
                View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in_days_layout, parent, false);
                holder = new HolderType1(itemRootView);
                break;
            default:
                break;
        }

        return holder;
    }

    public class HolderType1 extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView dayLabel;
        public ImageView checkIcon;
        public ImageView coinIcon;

        public HolderType1(View view) {
            super(view);
            container = view.findViewById(R.id.sign_days_container);
            dayLabel = view.findViewById(R.id.sign_days_label);
            checkIcon = view.findViewById(R.id.sign_days_checked_icon);
            coinIcon = view.findViewById(R.id.sign_days_coins_icon);
        }
    }

    private void bindSigninDay(HolderType1 holder, int position) {

        // Example: with signinDay 3, positions 0 to 2 show the claimed label with the container
        // visible, and position 3 shows 第4天 with the container hidden. Both branches set both
        // properties because holders are recycled.
        if (position < signinDay) {
            holder.container.setVisibility(View.VISIBLE);
            holder.dayLabel.setText("已领取");
        } else {
            holder.container.setVisibility(View.GONE);
            holder.dayLabel.setText("第" + (position + 1) + "天");
        }

        // The first cell hides the check icon but keeps its space (INVISIBLE), while the other
        // cells show it. The coin icon is hidden in both branches.
        if (position == 0) {
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.coinIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.coinIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Only type 65283 gets a height of 72dp and a span of 1. Other types keep their params, but
     * the cast still requires twowayview's StaggeredGridLayoutManager.
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        if (getItemViewType(position) == 65283) {
            layoutParams.height = DimensionUtils.dp2px(context, 72);
            layoutParams.span = 1;
        }
        itemView.setLayoutParams(layoutParams);
    }
}
