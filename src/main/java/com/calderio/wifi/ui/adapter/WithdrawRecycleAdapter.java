/*
 * Builds a two-section list of withdrawal options from the config bean fetched under "10001". The
 * first section holds daily rows, padded to an even count with a hidden placeholder, and the
 * second holds new-user rows, each dropped once preferences record its id as withdrawn. loadData
 * fills the detail list and the position ranges that getItemViewType reads, and onBindViewHolder
 * sizes each row for a staggered grid before passing it to a holder-specific bind method. Daily
 * rows compare stored timestamps with the clock to decide, per id, whether the 24-hour cooldown
 * and the 10-minute unlock wait are over, recording the result in maps and starting per-holder
 * countdowns that set the flag to true when they finish. A tap on any row stores its position as
 * the selection and rebinds the whole list.
 */
package com.calderio.wifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.debug.app.log.Logger;

import com.cytalia.uicommon.timer.CountDownListener;
import com.cytalia.uicommon.timer.CountDownTimer;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.netearn.entity.CommonConfig.DataBean.WithdrawBean;
import com.calderio.wifi.R;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.MoneyFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WithdrawRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private WithdrawBean withdrawBean;
    /**
     * Number of rows that are not type "2" after loadData, placeholder included; this count alone
     * fixes where the daily range ends and the new-user range begins.
     */
    private int everyDayCount = 0;
    /**
     * Inclusive range of daily rows; the start is never set to anything but 0, and the end is
     * everyDayCount - 1, left at 0 when there are no daily rows.
     */
    private int everyDayStartPosition = 0;
    private int everyDayEndPosition = 0;
    /**
     * Inclusive range of new-user rows, from everyDayCount to the last index; both stay 0 when no
     * row follows the daily ones.
     */
    private int newUserStartPosition = 0;
    private int newUserEndPosition = 0;
    /**
     * Distinct view-type ids; both select the same layout and differ only in the holder class and
     * bind path they lead to.
     */
    private static final int TYPE_EVERYDAY = 65283;
    private static final int TYPE_NEWUSER = 65285;
    /**
     * Index of the row that shows the selected icon; loadData resets it to 0, so the first row
     * starts selected.
     */
    private int selectedPosition = 0;
    private Map<String, Integer> lastNumMap = new HashMap<>();//存储每日提现的剩余次数
    private Map<String, Boolean> timeoutMap = new HashMap<>();//每日提现的24小时冷却是否已结束
    /**
     * Per id, whether a daily row's 10-minute unlock wait is over; true when no wait applies or
     * once its countdown finishes.
     */
    private Map<String, Boolean> unlockConditionMap = new HashMap<>();
    /**
     * Unlock wait of 600,000 ms, measured from the previous row's stored unlock timestamp.
     */
    private static long unlockDurationMillis = 10 * 60 * 1000;

    public int getNewUserStartPosition() {
        return newUserStartPosition;
    }

    /**
     * Index into getWithdrawBean().getDetail() of the row the user last tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the live map, not a copy, so values the caller writes into it are what
     * bindType1Holder shows on later binds.
     */
    public Map<String, Integer> getLastNumMap() {
        return lastNumMap;
    }

    /**
     * Also the live map; a value reads true once the 24-hour cooldown for that id has passed,
     * either at bind time or when its countdown finishes.
     */
    public Map<String, Boolean> getTimeoutMap() {
        return timeoutMap;
    }

    public WithdrawBean getWithdrawBean() {
        return withdrawBean;
    }

    public WithdrawRecycleAdapter(Context context) {
        this.context = context;
        // The list and ranges must exist before RecyclerView asks for the item count or view
        // types.
        loadData();
    }

    /**
     * Rebuilds the list and ranges from the stored config and preferences; it does not notify the
     * RecyclerView, and the three id-keyed maps keep their entries across calls.
     */
    public void loadData() {
        everyDayCount = 0;
        everyDayStartPosition = 0;
        everyDayEndPosition = 0;
        newUserStartPosition = 0;
        newUserEndPosition = 0;
        selectedPosition = 0;
        // A fresh bean receives only diy_id and the filtered list, so no other field of the config
        // carries over.
        withdrawBean = new WithdrawBean();
        //每日提现的提现方案
        WithdrawBean tempWithdrawBean = ConfigUtil.getWithdrawBean("10001");
        //这里先保存diy_id
        if (tempWithdrawBean != null) {
            // diy_id is copied even when the config has no detail entries.
            withdrawBean.setDiy_id(tempWithdrawBean.getDiy_id());
        }
        //再根据用户操作，删除不需要显示的，生成提现列表
        List<WithdrawBean.DetailBean> listDetailBean = new ArrayList<>();
        if (tempWithdrawBean != null && tempWithdrawBean.getDetail() != null && tempWithdrawBean.getDetail().size() > 0) {
            int count = 0;
            for (WithdrawBean.DetailBean detailBean : tempWithdrawBean.getDetail()) {
                // Only type "1" entries are counted here; this count decides whether padding is
                // needed and the index where the placeholder goes.
                if ("1".equals(detailBean.getType())) {
                    count++;
                }
            }

            List<WithdrawBean.DetailBean> tempListDetailBean = tempWithdrawBean.getDetail();
            //每日的提现数目如果是奇数，往后面继续补一天空的
            if (count % 2 != 0) {
                WithdrawBean.DetailBean tempDetailBean = new WithdrawBean.DetailBean();
                tempDetailBean.setType("1");
                tempDetailBean.setId("-1000");
                // The placeholder is inserted at index count, directly after the daily entries
                // when they lead the list, into the list that tempWithdrawBean.getDetail returned.
                // Example: 3 daily entries put the placeholder at index 3, making 4 daily rows.
                tempListDetailBean.add(count, tempDetailBean);
            }

            for (int i = 0; i < tempListDetailBean.size(); i++) {
                Logger.log("test--------tempWithdrawBean----->" + tempListDetailBean.get(i).getNum());
                // Type "2" entries are kept only while preferences hold no record under
                // "sp_withdrawed_money" plus their id; every other type, the placeholder included,
                // counts as a daily row.
                if ("2".equals(tempListDetailBean.get(i).getType())) {
                    //如果已经提现过，就不再显示
                    String withdrawed = tempListDetailBean.get(i).getId();
                    //先从缓存里看是否已经用过了，如果用过，则不显示，否则显示
                    if (!withdrawed.equals(PrefsHelper.get(context, "sp_withdrawed_money" + withdrawed, ""))) {
                        listDetailBean.add(tempListDetailBean.get(i));
                    }
                } else {
                    everyDayCount++;
                    listDetailBean.add(tempListDetailBean.get(i));
                }
            }

        }
        withdrawBean.setDetail(listDetailBean);
        //这里是为了计算每日和新人提现各自在提现列表中的起始位置
        if (everyDayCount > 0) {
            // The ranges come from counts alone, so they match the rows only when all non-"2"
            // entries precede the "2" entries in the config list. Example: 4 daily rows and 2 kept
            // new-user rows give daily 0–3 and new-user 4–5.
            everyDayEndPosition = everyDayCount - 1;
            Logger.log(everyDayStartPosition + "test-----everyDayWithdrawEndPosition-->" + everyDayEndPosition);
        }
        if (withdrawBean.getDetail().size() - everyDayCount > 0) {
            newUserStartPosition = everyDayCount;
            newUserEndPosition = withdrawBean.getDetail().size() - 1;
        }
    }

    @Override
    public int getItemCount() {
        // A null bean, a null list and an empty list all give 0.
        return withdrawBean != null && withdrawBean.getDetail() != null && withdrawBean.getDetail().size() > 0 ? withdrawBean.getDetail().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside both ranges fall back to the new-user type.
        if (everyDayStartPosition <= position && position <= everyDayEndPosition) {
            return TYPE_EVERYDAY;
        } else if (newUserStartPosition <= position && position <= newUserEndPosition) {
            return TYPE_NEWUSER;
        } else {
            return TYPE_NEWUSER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Layout params are set before the holder-specific bind, for both row types.
        bindLayoutParams(holder, position);
        if (holder instanceof HolderType1) {
            bindType1Holder((HolderType1) holder, position);
        } else if (holder instanceof HolderType2) {
            bindType2Holder((HolderType2) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types inflate item_withdraw; the holder class alone routes binding in
        // onBindViewHolder, and getItemViewType returns only these two constants.
        switch (viewType) {
            case TYPE_NEWUSER:
                return new HolderType2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
            case TYPE_EVERYDAY:
                return new HolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
            default:
                return null;
        }
    }

    private void bindLayoutParams(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        // The cast requires the RecyclerView to use the twowayview StaggeredGridLayoutManager;
        // params from another layout manager would throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
        // Daily rows are 85 dp tall and new-user rows 70 dp, each with a span of 1.
        switch (getItemViewType(position)) {
            case TYPE_NEWUSER:
                lp.height = DimensionUtils.dp2px(context, 70.0);
                lp.span = 1;
                break;
            case TYPE_EVERYDAY:
                lp.height = DimensionUtils.dp2px(context, 85.0);
                lp.span = 1;
                break;
            default:
                break;
        }
        v.setLayoutParams(lp);
    }

    private void bindType1Holder(HolderType1 holder, int position) {
        // A rebound row stops the countdowns that its previous binding started.
        for (CountDownTimer timer : holder.countDownTimers) {
            timer.cancel();
        }
        holder.countDownTimers.clear();
        // Only the first daily row shows the badge; INVISIBLE keeps its space in the layout.
        if (everyDayStartPosition == position) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.INVISIBLE);
        }
        //每日提现较少，那么截取后，会有一块空缺，在此做空缺的展示设置
        if (withdrawBean.getDetail().get(position).getId().equals("-1000")) {
            // INVISIBLE keeps the padding cell's footprint while hiding its content; no timers or
            // map entries are made for it, and the cancel loop above has already stopped any left
            // from a reused holder.
            holder.itemContainer.setVisibility(View.INVISIBLE);
        } else {
            holder.itemContainer.setVisibility(View.VISIBLE);
            // num must parse as an integer, or Integer.valueOf throws NumberFormatException; the
            // value is widened to float for MoneyFormat.
            float withdrawnum = Integer.valueOf(withdrawBean.getDetail().get(position).getNum());
            Logger.log("withdrawnum------------->" + withdrawnum);
            holder.valueText.setText(MoneyFormat.format(withdrawnum) + "元");
            holder.badgeText.setText("每日提现");
            holder.titleText.setText("每日提现");
            // startCountdown takes this tag as the map key for onFinish, so the tag has to be set
            // before any countdown starts.
            holder.titleText.setTag(withdrawBean.getDetail().get(position).getId());
            if (selectedPosition == position) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            //设置选中效果的处理
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; notifyDataSetChanged then rebinds every
                    // row, so only the new selection shows the icon.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });

            //从缓存获取当前用户每天提现的最后的时间戳
            long lastWithdrawTime = (long) PrefsHelper.get(context, "sp_nowday_withdrawed_money_timestamp" + withdrawBean.getDetail().get(position).getId(), 0l);
            //判断是否已经超过24h，如果超过，表示已经重置了，否则显示倒计时
            if (System.currentTimeMillis() - lastWithdrawTime > (long) 24 * 60 * 60 * 1000) {
                Logger.log(position + "test---------id-save-->" + withdrawBean.getDetail().get(position).getId());
                timeoutMap.put(withdrawBean.getDetail().get(position).getId(), true);
            } else {
                timeoutMap.put(withdrawBean.getDetail().get(position).getId(), false);
                Logger.log(position + "test---------l--->" + lastWithdrawTime);
                // The timer is kept in the holder so the next bind of this holder can cancel it.
                holder.countDownTimers.add(startCountdown(holder.titleText, 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - lastWithdrawTime), timeoutMap));
            }
            String id = withdrawBean.getDetail().get(position).getId();
            //解锁条件的处理
            if (position > 0) {
                //先获取是否需要解锁
                String condition3 = withdrawBean.getDetail().get(position - 1).getCondition3();
                //获取上一次解锁的时间戳（注意是上一个位置）
                String previousId = withdrawBean.getDetail().get(position - 1).getId();
                //用得到上一次解锁的时间戳的代码获取，然后进行判断
                long previousUnlockTime = (long) PrefsHelper.get(context, "sp_nowday_withdrawed_money_unlock_timestamp" + previousId, 0l);
                // The previous row's condition3 decides: any value other than "0", null included,
                // means no wait; only "0" makes this row wait 10 minutes after the previous row's
                // unlock timestamp, whose id may be the placeholder's. Example: an unlock 4
                // minutes ago leaves a 360,000 ms countdown.
                if (!"0".equals(condition3)) {
                    //如果设置为不需要解锁
                    unlockConditionMap.put(id, true);
                } else if (System.currentTimeMillis() - previousUnlockTime > unlockDurationMillis) {
                    //如果时间已经超过了规定的解锁时间，那也属于已解锁状态
                    unlockConditionMap.put(id, true);
                } else {
                    //如果时间没超过解锁时间，那么需要显示倒计时
                    unlockConditionMap.put(id, false);
                    holder.countDownTimers.add(startCountdown(holder.titleText, unlockDurationMillis - (System.currentTimeMillis() - previousUnlockTime), unlockConditionMap));
                }
            } else {
                // The first row has no predecessor, so it is always unlocked.
                unlockConditionMap.put(id, true);
            }

            // Only the first bind for an id stores last_num; later binds and later loadData calls
            // keep the stored count, so values written through getLastNumMap are not overwritten.
            if (!lastNumMap.containsKey(withdrawBean.getDetail().get(position).getId())) {
                lastNumMap.put(withdrawBean.getDetail().get(position).getId(), withdrawBean.getDetail().get(position).getLast_num());
            }
            holder.remainText.setVisibility(View.VISIBLE);
            if (lastNumMap.containsKey(withdrawBean.getDetail().get(position).getId())) {
                holder.remainText.setText("剩" + lastNumMap.get(withdrawBean.getDetail().get(position).getId()) + "次");
            } else {
                holder.remainText.setText("剩" + withdrawBean.getDetail().get(position).getLast_num() + "次");
            }
            // condition1 is formatted into the hint_need_invite_mums string resource.
            holder.conditionText.setText(String.format(context.getResources().getString(R.string.hint_need_invite_mums), withdrawBean.getDetail().get(position).getCondition1()));
        }
    }

    /**
     * Starts a one-second countdown that writes hh:mm:ss into durationText and sets map[id] to
     * true on finish, where id is the view's tag read at start; a view with no tag throws
     * NullPointerException. The caller keeps the returned timer and must cancel it.
     */
    private CountDownTimer startCountdown(TextView durationText, long millisInFuure, Map<String, Boolean> map) {
        Logger.log("test----------millisInFuure----->" + millisInFuure);
        final String id = durationText.getTag().toString();
        //步骤一：设置CountDownTimer
        CountDownTimer countDownTimer = new CountDownTimer(millisInFuure, 1000);
        //步骤二：创建倒计时监听
        CountDownListener listener = new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms left gives 3725 s, which splits into 1 h, 2 min, 5 s and
                // shows as "01:02:05".
                int time = (int) (millisUntilFinished / 1000);
                //秒数转换为时分秒
                int hours = time / 60 / 60;
                int minutes = (time - hours * 60 * 60) / 60;
                int seconds = (time - hours * 60 * 60 - minutes * 60) % 60;

                //时分秒不足2位的前面补0
                String strHours = hours < 10 ? "0" + hours : hours + "";
                String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
                String strSeconds = seconds < 10 ? "0" + seconds : seconds + "";
                durationText.setText(strHours + ":" + strMinutes + ":" + strSeconds);
            }

            @Override
            public void onFinish() {
                // Whichever map was passed in gets the flag, keyed by the TextView's tag when the
                // countdown started. Both countdowns write to the same title TextView.
                map.put(id, true);
            }
        };
        //步骤三：添加倒计时监听
        countDownTimer.setListener(listener);
        //步骤四：开始倒计时
        countDownTimer.start();
        return countDownTimer;
    }

    private void bindType2Holder(HolderType2 holder, int position) {
        holder.icon.setVisibility(View.GONE);
        // Only the first new-user row shows the badge and the title; later rows keep their space
        // with INVISIBLE.
        if (newUserStartPosition == position) {
            holder.badgeText.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.INVISIBLE);
            holder.titleText.setVisibility(View.INVISIBLE);
        }
        // num must parse as an integer, or Integer.valueOf throws NumberFormatException.
        int withdrawValue = Integer.valueOf(withdrawBean.getDetail().get(position).getNum());
        // Amounts are in fen, so 150 shows as "1.5元".
        if (withdrawValue < 100) {
            holder.valueText.setText(MoneyFormat.format(Integer.valueOf(withdrawBean.getDetail().get(position).getNum())) + "元");

        } else {
            holder.valueText.setText(MoneyFormat.format(withdrawValue) + "元");
        }
        holder.badgeText.setText("提现金额");
        holder.titleText.setText("新人专享");
        if (selectedPosition == position) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        //设置选中效果的处理
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        // New-user rows have no remaining-count text and start no countdowns.
        holder.remainText.setVisibility(View.GONE);
        holder.conditionText.setText(String.format(context.getResources().getString(R.string.hint_need_invite_mums), withdrawBean.getDetail().get(position).getCondition1()));
    }

    /**
     * Daily-row holder; besides its views it owns the countdowns started for its current binding.
     */
    public class HolderType1 extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;
        public TextView valueText;
        public TextView badgeText;
        public TextView titleText;
        public ImageView icon;
        private TextView remainText;
        public TextView conditionText;
        /**
         * bindType1Holder fills this list and, at the start of each rebind, cancels every timer in
         * it and then empties it.
         */
        private List<CountDownTimer> countDownTimers = new ArrayList<>();

        public HolderType1(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.ll_container);
            valueText = itemView.findViewById(R.id.text_value);
            badgeText = itemView.findViewById(R.id.text_badge);
            titleText = itemView.findViewById(R.id.text_hint);
            icon = itemView.findViewById(R.id.img_selected);
            remainText = itemView.findViewById(R.id.text_remain_count);
            conditionText = itemView.findViewById(R.id.text_condition);
        }
    }

    /**
     * New-user holder with the same view ids as HolderType1 but no timer list.
     */
    public class HolderType2 extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;
        public TextView valueText;
        public TextView badgeText;
        public TextView titleText;
        public ImageView icon;
        private TextView remainText;
        public TextView conditionText;

        public HolderType2(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.ll_container);
            valueText = itemView.findViewById(R.id.text_value);
            badgeText = itemView.findViewById(R.id.text_badge);
            titleText = itemView.findViewById(R.id.text_hint);
            icon = itemView.findViewById(R.id.img_selected);
            remainText = itemView.findViewById(R.id.text_remain_count);
            conditionText = itemView.findViewById(R.id.text_condition);
        }
    }
}
