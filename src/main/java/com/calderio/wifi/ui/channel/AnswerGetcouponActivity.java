/*
 * Extends the quiz screen with a daily cap on rewarded right answers. Each call of
 * onSpecialFinished adds one to a preference counter whose key ends in today's date, credits
 * reward coins and updates the red bag count. It then either closes with RESULT_OK once the
 * counter reaches rewardLimitNum, or queues the next question after half a second unless loading
 * was stopped.
 */
package com.calderio.wifi.ui.channel;

import android.content.Intent;
import android.widget.Toast;

import com.calderio.wifi.R;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.cytalia.uicommon.prefs.PrefsHelper;

/**
 * "答题赚金币": each right answer earns the reward, up to rewardLimitNum right answers a day;
 * then the screen closes with RESULT_OK.
 */
public class AnswerGetcouponActivity extends ParentAnswerActivity {
    /**
     * Key prefix; the ONLY_DAY date is appended, so each calendar day counts from 0 again.
     */
    static final String TODAY_COUNT_KEY = "sp_everyday_video_answer_getcoupon";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_getcoupon;
    }

    @Override
    protected void onSpecialFinished() {
        String day = DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY);
        // Read then write back one higher: a stored 2 becomes 3.
        int count = (int) PrefsHelper.get(this, TODAY_COUNT_KEY + day, 0) + 1;
        PrefsHelper.put(this, TODAY_COUNT_KEY + day, count);
        ScreenManager.addBonusAndReport(this, "答题赚金币", Float.valueOf(reward));
        showRedBagCount();
        ToastUtil.makeText(this, "回答正确 +" + reward + "金币", Toast.LENGTH_SHORT).show();
        // With a limit of 5, the fifth right answer of the day closes the screen instead of asking
        // again.
        if (count >= Integer.valueOf(rewardLimitNum)) {
            ToastUtil.makeText(this, "今日答题奖励已领完", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("senario", "");
            setResult(RESULT_OK, intent);
            finish();
        } else if (!loadingStopped) {
            handler.postDelayed(nextQuestionTask, 500);
        }
    }
}
