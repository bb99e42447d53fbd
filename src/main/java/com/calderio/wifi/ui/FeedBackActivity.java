/*
 * Feedback form screen: the user writes a message, picks a question category and can pick a
 * contact method from two drop-down popups, then submits everything as a form post. initView
 * builds the option lists and popups and measures the spinner rows. setListeners wires clicks onto
 * those popups, and submitFeedback validates the input and sends it. Each popup choice is stored
 * twice on its TextView: the label as text, for display and validation, and a one-based index as
 * the tag, for the request.
 */
package com.calderio.wifi.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cytalia.uicommon.popup.list.ListPopup;
import com.cytalia.uicommon.popup.list.adapter.ListPopupAdapter;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.TipUtils;
import com.cytalia.uicommon.view.jazzylistview.JazzyListView;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.R;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.net.base.BaseResult;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.utils.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends IBaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_q_spinner)
    RelativeLayout rl_q_spinner;
    @BindView(R.id.tv_q_spinner)
    TextView tv_q_spinner;
    @BindView(R.id.rl_contact_spinner)
    RelativeLayout rl_contact_spinner;
    @BindView(R.id.tv_contact_spinner)
    TextView tv_contact_spinner;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.ft_submit)
    FontsTextView ft_submit;
    @BindView(R.id.borderLoading)
    BorderLoadingView borderLoading;


    /**
     * Filled in initView with two or three entries depending on the withdraw flag, which changes
     * the index sent for the last option.
     */
    private String[] qOptions;
    /**
     * Sent to the server as a one-based position, so reordering these entries changes what each
     * message_type value means.
     */
    private String[] contactOptions = {"微信", "QQ", "电话", "邮箱"};

    private ListPopup qPopup;
    private ListPopupAdapter qAdapter;

    private ListPopup contactPopup;
    private ListPopupAdapter contactAdapter;

    public FeedBackActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.this.finish();
            }
        });
        this.rl_q_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup under the label, as wide as the measured row and 40dp tall per
                // option; with three question options the list is 120dp, converted to pixels.
                qPopup.show(tv_q_spinner, 0, 0, rl_q_spinner.getMeasuredWidth(), DimensionUtils.dp2px(FeedBackActivity.this, 40.0) * qOptions.length);
            }
        });
        qPopup.setOnItemClickListener(new ListPopup.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_q_spinner.setText(qOptions[position]);
                // Stores a one-based index as a string, so picking the first option gives the tag
                // "1".
                tv_q_spinner.setTag(String.valueOf(position + 1));
                qPopup.dismiss();
            }
        });
        this.rl_contact_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactPopup.show(tv_contact_spinner, 0, 0, rl_contact_spinner.getMeasuredWidth(), DimensionUtils.dp2px(FeedBackActivity.this, 40.0) * contactOptions.length);
            }
        });
        contactPopup.setOnItemClickListener(new ListPopup.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_contact_spinner.setText(contactOptions[position]);
                tv_contact_spinner.setTag(String.valueOf(position + 1));
                contactPopup.dismiss();
            }
        });
        this.ft_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback();
            }
        });
    }

    private void submitFeedback() {
        // Empty content or no chosen category stops here with a short tip anchored on the submit
        // button, and no request is sent.
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            TipUtils.showShort(ft_submit, getResources().getString(R.string.error_feedback));
            return;
        }
        // The category is checked by its displayed text, which stays empty until an item is
        // picked.
        if (TextUtils.isEmpty(tv_q_spinner.getText().toString())) {
            TipUtils.showShort(ft_submit, "请选择您的问题");
            return;
        }

        // The loading view stays visible until one of the callbacks below hides it.
        borderLoading.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("package", getPackageName());
        params.put("android_id", DimensionUtils.getAndroidId(this));
        params.put("content", et_content.getText().toString());
        // Optional choices are added only when one was made, so type and message_type are left out
        // rather than sent empty; message_number is always sent, even when blank.
        if(tv_q_spinner.getTag()!=null)params.put("type", (String)tv_q_spinner.getTag());
        if(tv_contact_spinner.getTag()!=null)params.put("message_type", (String)tv_contact_spinner.getTag());
        params.put("message_number", et_contact.getText().toString());

        HttpClient.getInstance().post("http://api.example/common/feedback",
                params,
                BaseResult.class,
                new HttpClient.HttpCallback<BaseResult>(MainApp.holder.getContext()) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if(borderLoading.getVisibility() == View.VISIBLE) {
                            borderLoading.setVisibility(View.GONE);
                        }
                        // Any other status only hides the loading view and leaves the form open
                        // with its input intact, so the user can submit again.
                        if("success".equals(result.getStatus())) {
                            Toast.makeText(FeedBackActivity.this, "感谢您的反馈！我们会尽快改善！", Toast.LENGTH_SHORT).show();
                            FeedBackActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // borderLoading is checked for null because unbinding sets it to null, and
                        // the response may arrive after that.
                        if(borderLoading!=null && borderLoading.getVisibility() == View.VISIBLE) {
                            borderLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void initView() {
        tv_title.setText(getResources().getString(R.string.txt_feedback));

        // With withdrawals enabled the list is product feedback, withdrawal issue, other, so
        // "other" is sent as type 3; otherwise it is product feedback, other, and "other" becomes
        // type 2.
        if(ConfigUtil.isWithdrawEnabled()) qOptions = new String[]{"产品意见", "提现问题", "其它"};
        else qOptions = new String[]{"产品意见", "其它"};
        qPopup = new ListPopup(this);
        qAdapter = new ListPopupAdapter(this, qOptions);
        // The adapter is attached only when the popup creates its list view, so it must exist
        // before the popup is first shown.
        qPopup.setOnListViewCreatedListener(new ListPopup.OnListViewCreatedListener(){

            @Override
            public void onListViewCreated(JazzyListView listView) {
                listView.setAdapter(qAdapter);
            }
        });

        contactPopup = new ListPopup(this);
        contactAdapter = new ListPopupAdapter(this, contactOptions);
        contactPopup.setOnListViewCreatedListener(new ListPopup.OnListViewCreatedListener(){

            @Override
            public void onListViewCreated(JazzyListView listView) {
                listView.setAdapter(contactAdapter);
            }
        });

        // Measuring with zero specs, which is MeasureSpec.UNSPECIFIED, gives each row a measured
        // width before the first layout pass; the click handlers read getMeasuredWidth, which
        // later layout passes update.
        rl_q_spinner.measure(0,0);
        rl_contact_spinner.measure(0,0);
    }
}
