/*
 * Runs a quiz screen: it fetches pages of questions over HTTP into a queue, shows one question at
 * a time with up to six options, checks each tap against the answer string and colours the rows to
 * mark right and wrong picks. loadQuestions fills questionQueue and, for a foreground load, sends
 * handler message 1. That message polls the next question, picks single or multiple choice from a
 * comma in the answer, fills the rows and starts a background prefetch when the queue runs dry.
 * Option taps go through checkAnswer and then showAnswerFeedback or updateAnswerState to
 * onAnswerFinished, which branches on cardType into a delayed nextQuestionTask, a result dialog or
 * the empty hooks that subclasses override. These steps share currentQuestion, answerMode,
 * selectedAnswers, answeredIndexes and a page index that is persisted per cardType.
 */
package com.calderio.wifi.ui.channel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.debug.app.log.Logger;

import butterknife.BindView;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.entity.QuestionBank;
import com.calderio.wifi.entity.QuestionBank.QuestionData;
import com.calderio.wifi.entity.TakePointType;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.fragment.dialog.AnswerResultDialog;
import com.calderio.wifi.ui.fragment.dialog.IntCallback;
import com.calderio.wifi.utils.AnswerSoundPlayer;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

//答题页面BaseActivity
public abstract class ParentAnswerActivity extends IBaseActivity {

    @BindView(R.id.rl_channel)
    RelativeLayout rl_channel;

    /**
     * Protected so subclasses can change the title; its text is set from cardTypeName in both
     * readIntentExtras and initViews.
     */
    @BindView(R.id.ft_card_type_name)
    protected FontsTextView ft_card_type_name;

    //选项标号及提示色
    @BindView(R.id.iv_answer_a)
    ImageView iv_answer_a;
    @BindView(R.id.iv_answer_b)
    ImageView iv_answer_b;
    @BindView(R.id.iv_answer_c)
    ImageView iv_answer_c;
    @BindView(R.id.iv_answer_d)
    ImageView iv_answer_d;
    @BindView(R.id.iv_answer_e)
    ImageView iv_answer_e;
    @BindView(R.id.iv_answer_f)
    ImageView iv_answer_f;
    @BindView(R.id.iv_q_type)
    TextView iv_q_type;
    @BindView(R.id.tv_answer_a_option)
    FontsTextView tv_answer_a_option;
    @BindView(R.id.tv_answer_b_option)
    FontsTextView tv_answer_b_option;
    @BindView(R.id.tv_answer_c_option)
    FontsTextView tv_answer_c_option;
    @BindView(R.id.tv_answer_d_option)
    FontsTextView tv_answer_d_option;
    @BindView(R.id.tv_answer_e_option)
    FontsTextView tv_answer_e_option;
    @BindView(R.id.tv_answer_f_option)
    FontsTextView tv_answer_f_option;

    @BindView(R.id.ft_q_title)
    FontsTextView ft_q_title;
    //答案
    @BindView(R.id.tv_answer_a)
    TextView tv_answer_a;
    @BindView(R.id.tv_answer_b)
    TextView tv_answer_b;
    @BindView(R.id.tv_answer_c)
    TextView tv_answer_c;
    @BindView(R.id.tv_answer_d)
    TextView tv_answer_d;
    @BindView(R.id.tv_answer_e)
    TextView tv_answer_e;
    @BindView(R.id.tv_answer_f)
    TextView tv_answer_f;

    @BindView(R.id.iv_back_qdb)
    ImageView iv_back_qdb;


    @BindView(R.id.ll_a)
    LinearLayout ll_a;
    @BindView(R.id.ll_b)
    LinearLayout ll_b;
    @BindView(R.id.ll_c)
    LinearLayout ll_c;
    @BindView(R.id.ll_d)
    LinearLayout ll_d;
    @BindView(R.id.ll_e)
    LinearLayout ll_e;
    @BindView(R.id.ll_f)
    LinearLayout ll_f;

    @BindView(R.id.ll_answer_content)
    LinearLayout ll_answer_content;

    @BindView(R.id.ll_withdraw)
    LinearLayout ll_withdraw;

    @BindView(R.id.tv_redbag_count)
    TextView tv_redbag_count;

    /**
     * Not bound by annotation: initViews assigns it with findViewById, so bindListeners and the
     * handler need initViews to have run first or they hit a null view. Tapping it retries a
     * foreground load.
     */
    View emptyView;
    @BindView(R.id.border_loading)
    BorderLoadingView borderLoading;


    /**
     * Read from the intent and shown as the title; initData also looks it up in TakePointType to
     * build the analytics event.
     */
    private String cardTypeName;
    /**
     * Chooses behaviour throughout: 2 counts answered questions, 3 counts right answers and sends
     * wrong ones to onSpecialMode, and -6 sends right answers to onSpecialFinished and skips the
     * analytics event. It is also part of the request and of the preference keys. readIntentExtras
     * replaces the default 1 and falls back to 0 when the extra is missing.
     */
    protected int cardType = 1;


    /**
     * Holds the rest of the current page. Each successful load clears and refills it, so a
     * prefetch replaces whatever was left, and the handler takes questions from its head.
     */
    private Queue<QuestionData> questionQueue = new ArrayDeque<>();
    Map<String, Object> checkResult = new HashMap<>();
    //尚未选中的正确答案
    private Map<String, String> selectedAnswers = new HashMap<>();//序号，答案
    /**
     * Zero-based row indexes of correct picks already made for the current question, with key and
     * value the same. highlightSelected fills it and the handler clears it for each question, so
     * earlier correct picks stay green when the rows are repainted.
     */
    private Map<Integer, Integer> answeredIndexes = new HashMap<>();//已选中的正确选项序号
    private QuestionData currentQuestion;
    /**
     * These four lists run in parallel, with index 0 to 5 standing for rows a to f, so option
     * number p is found at index p - 1.
     */
    private List<LinearLayout> optionLayouts = new ArrayList<>();
    private List<TextView> answerTexts = new ArrayList<>();
    private List<FontsTextView> optionTexts = new ArrayList<>();
    private List<ImageView> optionIcons = new ArrayList<>();

    /**
     * Set by the handler for each question. The click listeners pass it to checkAnswer, and
     * onAnswerFinished uses it to build the hint text.
     */
    private int answerMode = 1;//1  单选  2  多选
    /**
     * readIntentExtras overwrites both with getStringExtra, which returns null when the extra is
     * absent, so these defaults hold only until then.
     */
    protected String reward = "0.0";
    protected String rewardLimitNum = "0";


    /**
     * Only for cardType 3: raises a counter stored in the preferences file by one and hands the
     * new value to onRightCount. The counter is not reset anywhere in this class, so it keeps
     * growing across questions and sessions.
     */
    private void incrementRightCount() {
        if (cardType == 3) {
            int rightCount = (int) PrefsHelper.getFromFile(this, "sp_cardtype_page_filename", "sp_curlevel_answer_right_count", 0);
            rightCount = rightCount + 1;
            PrefsHelper.putToFile(this, "sp_cardtype_page_filename", "sp_curlevel_answer_right_count", rightCount);
            onRightCount(rightCount);
        }
    }

    /**
     * Rebuilds the parallel row lists in a to f order. Clearing them first keeps each list at
     * exactly six entries even though this runs for every question shown.
     */
    private void collectOptionViews() {
        optionLayouts.clear();
        answerTexts.clear();
        optionTexts.clear();
        optionIcons.clear();
        optionLayouts.add(ll_a);
        optionLayouts.add(ll_b);
        optionLayouts.add(ll_c);
        optionLayouts.add(ll_d);
        optionLayouts.add(ll_e);
        optionLayouts.add(ll_f);

        optionTexts.add(tv_answer_a_option);
        optionTexts.add(tv_answer_b_option);
        optionTexts.add(tv_answer_c_option);
        optionTexts.add(tv_answer_d_option);
        optionTexts.add(tv_answer_e_option);
        optionTexts.add(tv_answer_f_option);

        answerTexts.add(tv_answer_a);
        answerTexts.add(tv_answer_b);
        answerTexts.add(tv_answer_c);
        answerTexts.add(tv_answer_d);
        answerTexts.add(tv_answer_e);
        answerTexts.add(tv_answer_f);

        optionIcons.add(iv_answer_a);
        optionIcons.add(iv_answer_b);
        optionIcons.add(iv_answer_c);
        optionIcons.add(iv_answer_d);
        optionIcons.add(iv_answer_e);
        optionIcons.add(iv_answer_f);

    }

    /**
     * Only for cardType 2: raises a persisted counter once per question, because nextQuestionTask
     * calls it each time it moves on.
     */
    private void saveAnswerCount() {
        if (cardType == 2) {
            int answerCount = (int) PrefsHelper.getFromFile(this, "sp_cardtype_page_filename", "sp_xiuxian_card_answer_count", 0);
            answerCount = answerCount + 1;
            PrefsHelper.putToFile(this, "sp_cardtype_page_filename", "sp_xiuxian_card_answer_count", answerCount);
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so it uses the main
     * looper and its messages run on the UI thread after the current event has finished.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://加载下一题
                    // poll returns null when the queue is empty, which leads to the foreground
                    // load in the else branch below.
                    currentQuestion = questionQueue.poll();

                    // One prefetch at a time, so no page is requested twice.
                    if (questionQueue.size() == 0 && !prefetching) {
                        // The flag is cleared in the request's onFinish. The prefetch passes
                        // isSaveNext true, so it only refills the queue and does not show loading
                        // or send message 1.
                        prefetching = true;
                        loadQuestions(true);
                    }

                    if (currentQuestion != null) {
                        // Per-question state is reset before the new answer is parsed, so nothing
                        // from the previous question leaks into the checks.
                        answeredIndexes.clear();
                        selectedAnswers.clear();

                        // A comma marks a multiple-choice answer. For example, "1,3" selects
                        // multiple choice and "2" selects single choice.
                        if (currentQuestion.getAnswer().trim().contains(",")) {
                            iv_q_type.setBackgroundResource(R.drawable.duoxuan_bg);
                            iv_q_type.setText("");
                            answerMode = 2;
                            // Replaces the map with one built from the answer. updateAnswerState
                            // removes keys of the form String.valueOf(option number) and ends the
                            // question when the map is empty, so the keys must be option numbers
                            // in that form.
                            selectedAnswers = ScreenManager.splitToMap(currentQuestion.getAnswer().trim(), ",");
                        } else {
                            iv_q_type.setBackgroundResource(R.drawable.danxuan_bg);
                            iv_q_type.setText("");
                            answerMode = 1;
                            // Single choice stores the answer under itself, for example "2" → "2",
                            // so that highlightOptions can find key "2" and mark the correct row
                            // after a wrong pick.
                            selectedAnswers.put(currentQuestion.getAnswer().trim(), currentQuestion.getAnswer().trim());
                        }
                        Logger.log("test-------answer-->" + currentQuestion.getAnswer().trim() + "" + currentQuestion.getAnswer_b());

                        ft_q_title.setText(currentQuestion.getTitle());

                        // An option with empty text hides its row, so a question with four options
                        // shows only rows a to d.
                        if (!TextUtils.isEmpty(currentQuestion.getAnswer_a())) {
                            ll_a.setVisibility(View.VISIBLE);
                            tv_answer_a.setText(currentQuestion.getAnswer_a());
                        } else {
                            ll_a.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(currentQuestion.getAnswer_b())) {
                            ll_b.setVisibility(View.VISIBLE);
                            tv_answer_b.setText(currentQuestion.getAnswer_b());
                        } else {
                            ll_b.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(currentQuestion.getAnswer_c())) {
                            ll_c.setVisibility(View.VISIBLE);
                            tv_answer_c.setText(currentQuestion.getAnswer_c());
                        } else {
                            ll_c.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(currentQuestion.getAnswer_d())) {
                            ll_d.setVisibility(View.VISIBLE);
                            tv_answer_d.setText(currentQuestion.getAnswer_d());
                        } else {
                            ll_d.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(currentQuestion.getAnswer_e())) {
                            ll_e.setVisibility(View.VISIBLE);
                            tv_answer_e.setText(currentQuestion.getAnswer_e());
                        } else {
                            ll_e.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(currentQuestion.getAnswer_f())) {
                            ll_f.setVisibility(View.VISIBLE);
                            tv_answer_f.setText(currentQuestion.getAnswer_f());
                        } else {
                            ll_f.setVisibility(View.GONE);
                        }
                        // Refreshes the row lists that the highlight methods and the hint loop
                        // index into.
                        collectOptionViews();
                        if (null != borderLoading) {
                            borderLoading.setVisibility(View.GONE);
                        }
                        ll_answer_content.setVisibility(View.VISIBLE);
                        // Relies on emptyView having been set in initViews.
                        emptyView.setVisibility(View.GONE);

                        Animation anim = AnimationUtils.loadAnimation(ParentAnswerActivity.this, R.anim.right_question_in);
                        ll_answer_content.startAnimation(anim);

                        // The hook runs only after the content is visible and its slide-in
                        // animation has started.
                        onQuestionShown();
                    } else {
                        // A null question triggers a foreground load, and on success that load
                        // sends message 1 again. If the page holds no questions, the queue stays
                        // empty and control comes back here for the following page.
                        loadQuestions(false);
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Resets the rows before sending the message, so the next question starts with every row
     * enabled and neutral. Showing is queued through the handler instead of being called directly.
     */
    private void showNextQuestion() {
        resetOptionViews();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 恢复条目布局
     */
    private void resetOptionViews() {
        // Re-enables every row, because each tap disables its own row to block a second tap on the
        // same option.
        ll_a.setBackgroundResource(R.drawable.login_input_bg);
        ll_a.setClickable(true);
        ll_a.setEnabled(true);
        ll_b.setBackgroundResource(R.drawable.login_input_bg);
        ll_b.setClickable(true);
        ll_b.setEnabled(true);
        ll_c.setBackgroundResource(R.drawable.login_input_bg);
        ll_c.setClickable(true);
        ll_c.setEnabled(true);
        ll_d.setBackgroundResource(R.drawable.login_input_bg);
        ll_d.setClickable(true);
        ll_d.setEnabled(true);
        ll_e.setBackgroundResource(R.drawable.login_input_bg);
        ll_e.setClickable(true);
        ll_e.setEnabled(true);

        ll_f.setBackgroundResource(R.drawable.login_input_bg);
        ll_f.setClickable(true);
        ll_f.setEnabled(true);

        tv_answer_a_option.setTextColor(getResources().getColor(R.color.nolog_color));
        tv_answer_b_option.setTextColor(getResources().getColor(R.color.nolog_color));
        tv_answer_c_option.setTextColor(getResources().getColor(R.color.nolog_color));
        tv_answer_d_option.setTextColor(getResources().getColor(R.color.nolog_color));
        tv_answer_e_option.setTextColor(getResources().getColor(R.color.nolog_color));
        tv_answer_f_option.setTextColor(getResources().getColor(R.color.nolog_color));

        tv_answer_a.setTextColor(getResources().getColor(R.color.name_color));
        tv_answer_b.setTextColor(getResources().getColor(R.color.name_color));
        tv_answer_c.setTextColor(getResources().getColor(R.color.name_color));
        tv_answer_d.setTextColor(getResources().getColor(R.color.name_color));
        tv_answer_e.setTextColor(getResources().getColor(R.color.name_color));
        tv_answer_f.setTextColor(getResources().getColor(R.color.name_color));

        // The marker icons start hidden; highlightOptions and highlightSelected show them with a
        // right or wrong image.
        iv_answer_a.setVisibility(View.GONE);
        iv_answer_b.setVisibility(View.GONE);
        iv_answer_c.setVisibility(View.GONE);
        iv_answer_d.setVisibility(View.GONE);
        iv_answer_e.setVisibility(View.GONE);
        iv_answer_f.setVisibility(View.GONE);

    }

    /**
     * Posted with a 500 ms delay so the user can see the feedback. It records the answer count
     * before it moves to the next question.
     */
    protected Runnable nextQuestionTask = new Runnable() {
        public void run() {

            saveAnswerCount();
            showNextQuestion();

        }

    };
    /**
     * Read only before posting nextQuestionTask after a right answer in cardType 3. This class
     * never sets it, so stopping auto-advance is left to subclasses.
     */
    protected boolean loadingStopped = false;
    /**
     * Guards the background prefetch; set in the handler and cleared in the onFinish callback of
     * every loadQuestions request.
     */
    private boolean prefetching = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes a pending delayed nextQuestionTask so it cannot run against views after the
            // activity is gone.
            handler.removeCallbacks(nextQuestionTask);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK with the "senario" extra and finishes, then still passes the event
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("senario", "");
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The on-screen back button gives the caller the same result as the hardware back key.
     */
    protected void bindBackButton() {
        iv_back_qdb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    protected void showRedBagCount() {
        // A zero total is taken to mean "not loaded yet", so a real total of zero is read again
        // from ScreenManager on every call. The value is cached in the static ConfigUtil field and
        // shared across screens.
        if (ConfigUtil.goldTotal == 0) {
            ConfigUtil.goldTotal = ScreenManager.getGoldTotal(this);
        }
        tv_redbag_count.setText(String.valueOf(ConfigUtil.goldTotal));
    }

    /**
     * The page that the next request will ask for. It moves forward only after a successful
     * response and is saved per cardType.
     */
    private int pageIndex = 0;

    @Override
    protected void initData() {
        // Resumes from the page saved for this cardType, so reopening the screen continues where
        // the last session left off.
        pageIndex = (int) PrefsHelper.getFromFile(this, "sp_cardtype_page_filename", "sp_cardtype_page" + cardType, 0);
        Map<String, String> answeredMap;
        String answerIds = "sp_cardtype_page_answerid" + cardType;
        String savedAnswerIds = (String) PrefsHelper.getFromFile(this, "sp_cardtype_page_filename", answerIds, "");
        answeredMap = ScreenManager.splitToMap(savedAnswerIds, "");

        // Foreground load: shows loading, and on success sends message 1 to display the first
        // question.
        loadQuestions(false);

        // Sends the detail_page analytics event. cardType 3 uses fixed arguments, cardType -6
        // sends nothing, and every other type sends the category value looked up from
        // cardTypeName.
        if (cardType == 3) {
            AppApi.addCallbackEvent(this, "detail_page", "2", "3");

        } else if (cardType != -6) {
            Logger.log("test---------------分类位置---->" + String.valueOf(TakePointType.getValueByKey(cardTypeName)));
            AppApi.addCallbackEvent(this, "detail_page", "1", String.valueOf(TakePointType.getValueByKey(cardTypeName)));
        }

    }


    @Override
    protected void bindListeners() {
        // Each row disables itself before checking, so the same option cannot be counted twice,
        // and passes its one-based option number (a=1 … f=6). The rows only become visible after a
        // question is shown, so currentQuestion is set by the time one can be tapped.
        ll_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_a.setClickable(false);
                ll_a.setEnabled(false);
                checkAnswer(answerMode, currentQuestion.getAnswer().trim(), 1);
            }
        });
        ll_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_b.setClickable(false);
                ll_b.setEnabled(false);

                checkAnswer(answerMode, currentQuestion.getAnswer().trim(), 2);
            }
        });
        ll_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_c.setClickable(false);
                ll_c.setEnabled(false);
                checkAnswer(answerMode, currentQuestion.getAnswer().trim(), 3);
            }
        });
        ll_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_d.setClickable(false);
                ll_d.setEnabled(false);
                checkAnswer(answerMode, currentQuestion.getAnswer().trim(), 4);
            }
        });
        ll_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_e.setClickable(false);
                ll_e.setEnabled(false);

                checkAnswer(answerMode, currentQuestion.getAnswer().trim(), 5);

            }
        });

        ll_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_f.setClickable(false);
                ll_f.setEnabled(false);
                checkAnswer(answerMode, currentQuestion.getAnswer().trim(), 6);
            }
        });

        // Retry from the empty state runs a foreground load of the current pageIndex.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuestions(false);
            }
        });
        bindBackButton();
    }

    @Override
    protected void initViews() {
        // Must run before bindListeners and before any handler message, because both use
        // emptyView.
        emptyView = findViewById(R.id.v_empty);
        ft_card_type_name.setText(cardTypeName);

        // Makes the withdraw area visible and fills the red-bag count from the cached or freshly
        // read gold total.
        ll_withdraw.setVisibility(View.VISIBLE);
        showRedBagCount();
    }

    /**
     * Single-choice path: one tap ends the question either way, with highlightSelected for a right
     * pick or highlightOptions for a wrong one.
     */
    private void showAnswerFeedback(boolean isCorrect, int position) {
        if (isCorrect) {
            highlightSelected(position);
            onAnswerFinished(true);
        } else {
            highlightOptions(position);
            onAnswerFinished(false);
        }
    }

    /**
     * Repaints after a wrong pick. The tapped row turns red with the wrong icon, earlier correct
     * picks stay green, and correct options not yet picked get the error background with the right
     * icon. For example, with answer "1,3", a correct tap on 1 and then a tap on 2, row 1 becomes
     * red, row 0 green and row 2 marked.
     */
    private void highlightOptions(int position) {
        for (int i = 0; i < optionLayouts.size(); i++) {
            if (i == position - 1) {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg_failed);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionIcons.get(i).setVisibility(View.VISIBLE);
                optionIcons.get(i).setBackgroundResource(R.drawable.wrong9);
            } else if (answeredIndexes.containsKey(i)) {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg_success);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionIcons.get(i).setVisibility(View.VISIBLE);
                optionIcons.get(i).setBackgroundResource(R.drawable.right9);
            } else if (selectedAnswers.containsKey(String.valueOf(i + 1))) {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg_error);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.name_color));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.nolog_color));
                optionIcons.get(i).setVisibility(View.VISIBLE);
                optionIcons.get(i).setBackgroundResource(R.drawable.right9);
            } else {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.name_color));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.nolog_color));
                optionIcons.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Repaints after a right pick. The tapped row turns green and is recorded in answeredIndexes,
     * earlier correct picks stay green, and every other row is reset to neutral.
     */
    private void highlightSelected(int position) {
        for (int i = 0; i < optionLayouts.size(); i++) {
            if (i == position - 1) {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg_success);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionIcons.get(i).setVisibility(View.VISIBLE);
                optionIcons.get(i).setBackgroundResource(R.drawable.right9);
                answeredIndexes.put(i, i);
            } else if (answeredIndexes.containsKey(i)) {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg_success);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.white));
                optionIcons.get(i).setVisibility(View.VISIBLE);
                optionIcons.get(i).setBackgroundResource(R.drawable.right9);
            } else {
                optionLayouts.get(i).setBackgroundResource(R.drawable.login_input_bg);
                answerTexts.get(i).setTextColor(getResources().getColor(R.color.name_color));
                optionTexts.get(i).setTextColor(getResources().getColor(R.color.nolog_color));
                optionIcons.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        reward = intent.getStringExtra("reward");
        rewardLimitNum = intent.getStringExtra("rewardLimitNum");
        // Defaults to 0 when the extra is absent, which none of the special branches (2, 3, -6)
        // match.
        cardType = intent.getIntExtra("card_type", 0);
        Logger.log("test---------card_type->" + cardType);
        cardTypeName = intent.getStringExtra("card_type_name");
        ft_card_type_name.setText(cardTypeName);
    }

    /**
     * isSaveNext true means a silent background prefetch: no loading view, no empty view and no
     * message 1 when it succeeds. false means a foreground load that drives the screen.
     */
    private void loadQuestions(final boolean isSaveNext) {
        if (!isSaveNext) {
            // INVISIBLE rather than GONE keeps the layout's space while the loading view is shown.
            borderLoading.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            ll_answer_content.setVisibility(View.INVISIBLE);
        }
        // The request uses the current pageIndex and cardType; the index is changed only after a
        // successful response.
        String page = String.format("http://api.quizapp.example/question-bank/list?page=%1$d&type=%2$d", pageIndex, cardType);
        HttpClient.getInstance().get(page, QuestionBank.class, new HttpClient.HttpCallback<QuestionBank>(MainApp.holder.getContext()) {
            @Override
            public void onFailure() {

                if (null != borderLoading) {
                    borderLoading.setVisibility(View.GONE);
                }
                // A failed prefetch fails silently, and the next empty poll in the handler
                // triggers a foreground load instead.
                if (!isSaveNext) {
                    emptyView.setVisibility(View.VISIBLE);
                    ll_answer_content.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccess(QuestionBank entity) {
                // A response whose status is not a success is handled like a failure: loading is
                // hidden, and the empty view appears only for a foreground load.
                if (!ScreenManager.isSuccess(entity.getStatus())) {
                    if (null != borderLoading) {
                        borderLoading.setVisibility(View.GONE);
                    }
                    if (!isSaveNext) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (entity.getTotal() > 0) {
                    // Pages wrap at total / 10. For example, total 35 gives maxPage 3, so pages 0,
                    // 1, 2 and 3 are fetched and then the index goes back to 0. Total 9 gives
                    // maxPage 0, so page 0 is fetched every time.
                    int maxPage = entity.getTotal() / 10;
                    if (pageIndex >= maxPage) {
                        pageIndex = 0;
                    } else {
                        pageIndex = pageIndex + 1;
                    }
                    // Saves the next page at once, so a restart does not fetch the same page
                    // again.
                    PrefsHelper.putToFile(ParentAnswerActivity.this, "sp_cardtype_page_filename", "sp_cardtype_page" + cardType, pageIndex);

                    List<QuestionData> questions = entity.getData();
                    // Clearing first means a prefetch drops any questions still waiting; the
                    // handler starts one only when the queue is already empty.
                    questionQueue.clear();
                    if (questions != null && questions.size() > 0) {
                        for (QuestionData questionData : questions) {
                            questionQueue.add(questionData);
                        }
                    }

                    // Only a foreground load shows a question. A prefetched page waits until the
                    // next message 1.
                    if (!isSaveNext) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } else {
                    // A total of zero counts as no questions: loading is hidden and pageIndex
                    // stays where it was.
                    if (null != borderLoading) {
                        borderLoading.setVisibility(View.GONE);
                    }
                    if (!isSaveNext) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs on failure and on success alike, which lets a later empty poll start a new
                // prefetch.
                prefetching = false;
            }
        });
    }


    /**
     * checkType is answerMode, answer is the trimmed answer string and checkAnswer is the tapped
     * one-based option number. Single choice ends the question at once, while multiple choice
     * collects right picks until none are left.
     */
    private void checkAnswer(int checkType, String answer, int checkAnswer) {
        if (checkType == 1) {
            // In single choice the answer must be one plain number; a non-numeric answer throws
            // NumberFormatException here.
            int answerInt = Integer.parseInt(answer);
            if (answerInt == checkAnswer) {
                AnswerSoundPlayer.play(2);
                showAnswerFeedback(true, checkAnswer);
            } else {
                AnswerSoundPlayer.play(3);
                showAnswerFeedback(false, checkAnswer);
            }
        } else {
            Map<String, String> map;
            // Builds a fresh map from the answer string on every tap rather than reading
            // selectedAnswers, which shrinks as correct options are picked.
            map = ScreenManager.splitToMap(currentQuestion.getAnswer().trim(), "");

            if (map.containsKey(String.valueOf(checkAnswer))) {
                AnswerSoundPlayer.play(2);
                updateAnswerState(true, checkAnswer);
            } else {
                AnswerSoundPlayer.play(3);
                updateAnswerState(false, checkAnswer);
            }
        }
    }

    /**
     * Multiple choice. For answer "1,3", tapping 3 removes "3" and leaves one key, then tapping 1
     * removes "1" and empties the map, which ends the question as a success. A wrong tap ends it
     * at once as a failure.
     */
    private void updateAnswerState(boolean isSelected, int checkAnswer) {
        if (isSelected) {
            highlightSelected(checkAnswer);
            selectedAnswers.remove(String.valueOf(checkAnswer));
            if (selectedAnswers.size() <= 0) {
                onAnswerFinished(true);
            }
        } else {
            highlightOptions(checkAnswer);
            // A single wrong pick fails the whole multiple-choice question, even if some correct
            // options were already chosen.
            onAnswerFinished(false);
        }
    }

    /**
     * The single exit point for both modes. A right answer branches on cardType, and a wrong
     * answer builds a hint and shows either a dialog or the cardType 3 hook.
     */
    private void onAnswerFinished(boolean isSuccess) {
        if (isSuccess) {
            if (cardType == 3) {
                incrementRightCount();
                if (!loadingStopped) {
                    // Only cardType 3 moves on by itself after a right answer, and only while
                    // loadingStopped is false.
                    handler.postDelayed(nextQuestionTask, 500);
                }
            } else if (cardType == -6) {
                onSpecialFinished();
            } else {
                // For cardType -6 and every other type, the base class does not move on after a
                // right answer; the hooks decide what happens next.
                onRoundFinished();
            }
        } else {
            String tipAnswer = "";

            if (answerMode == 1) {
                // Takes the text of the correct row as the hint. For example, answer "3" matches k
                // = 2, so the hint is the text of tv_answer_c.
                for (int k = 0; k < answerTexts.size(); k++) {
                    if (k == Integer.parseInt(currentQuestion.getAnswer().trim()) - 1) {
                        tipAnswer = answerTexts.get(k).getText().toString();
                    }
                }
            } else {
                String answers[];
                answers = currentQuestion.getAnswer().trim().split(",");
                for (int k = 0; k < answers.length; k++) {
                    if (Integer.parseInt(answers[k]) == 1) {
                        tipAnswer = tipAnswer + "";
                    } else if (Integer.parseInt(answers[k]) == 2) {
                        tipAnswer = tipAnswer + "";
                    } else if (Integer.parseInt(answers[k]) == 3) {
                        tipAnswer = tipAnswer + "";
                    } else if (Integer.parseInt(answers[k]) == 4) {
                        tipAnswer = tipAnswer + "";
                    } else if (Integer.parseInt(answers[k]) == 5) {
                        tipAnswer = tipAnswer + "";
                    } else if (Integer.parseInt(answers[k]) == 6) {
                        tipAnswer = tipAnswer + "";
                    }
                }
            }
            // cardType 3 shows no dialog for a wrong answer and leaves what follows to
            // onSpecialMode.
            if (cardType == 3) {
                onSpecialMode();
            } else {
                // Formats the hint into the xiugai_btn_text3 string resource and shows it in the
                // result dialog.
                String answerAnalysis = String.format(getResources().getString(R.string.xiugai_btn_text3), tipAnswer);
                AnswerResultDialog dialog = new AnswerResultDialog(null, answerAnalysis, "");
                dialog.setListener(new IntCallback() {
                    @Override
                    public void onSelect(int id) {
                        dialog.dismiss();
                        // Moves on to the next question only after the dialog is answered, with
                        // the same 500 ms delay as a right answer.
                        handler.postDelayed(nextQuestionTask, 500);
                    }
                });
                dialog.show(getSupportFragmentManager(), "answerDialog");
            }
        }
    }

    /**
     * Empty hook, called once a question is on screen.
     */
    protected void onQuestionShown() {
    }

    /**
     * Empty hook for a right answer when cardType is neither 3 nor -6. The base class does not
     * advance, so the override must move on.
     */
    protected void onRoundFinished() {
    }

    /**
     * Empty hook for a wrong answer in cardType 3, called instead of the result dialog.
     */
    protected void onSpecialMode() {
    }

    /**
     * Empty hook for a right answer in cardType -6.
     */
    protected void onSpecialFinished() {
    }

    /**
     * Empty hook that receives the persisted right-answer total after each right answer in
     * cardType 3.
     */
    protected void onRightCount(int rightCount) {
    }
}
