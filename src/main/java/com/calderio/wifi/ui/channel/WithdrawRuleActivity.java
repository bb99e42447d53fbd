/*
 * Screen that shows the withdrawal rules as a web page. initViews sets the title and puts a yellow
 * circle sprite on the spinner, and loadData configures the WebView and loads the rules page.
 * ProgressChromeClient hides the spinner at full progress and shows it again below that. onDestroy
 * destroys the WebView.
 */
package com.calderio.wifi.ui.channel;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.wifi.R;
import com.cytalia.uicommon.base.BaseActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class WithdrawRuleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_rule;
    }

    @Override
    protected void initViews() {
        this.tv_title.setText("提现规则");
        // SpriteFactory.create builds the circle animation, which replaces the spinner's default
        // indeterminate drawable.
        Sprite sprite = SpriteFactory.create(Style.CIRCLE);
        sprite.setColor(getResources().getColor(R.color.yellow));
        this.spin_kit.setIndeterminateDrawable(sprite);
    }

    @Override
    protected void loadData() {
        loadUrl("http://docs.example/withdraw.php");
    }

    private void loadUrl(String url) {
        WebSettings settings = this.webview.getSettings();
        // JavaScript, windows opened by script and DOM storage are turned on for the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Both clients are set before loadUrl, so the first load already reports progress to
        // ProgressChromeClient.
        this.webview.setWebViewClient(new PageWebViewClient());
        this.webview.setWebChromeClient(new ProgressChromeClient());
        this.webview.loadUrl(url);
    }

    @Override
    protected void bindListeners() {
        this.iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WithdrawRuleActivity.this.finish();
            }
        });
    }

    /**
     * Only delegates to WebViewClient. The false returned by super in shouldOverrideUrlLoading
     * lets the WebView load links itself.
     */
    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /** Hides the loading spinner once the page is fully loaded, shows it again while loading. */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // For example, progress 40 shows a hidden spinner again and 100 hides it. The null
            // checks cover spin_kit after unbind has cleared it.
            if (newProgress == 100) {
                if (WithdrawRuleActivity.this.spin_kit != null) {
                    WithdrawRuleActivity.this.spin_kit.setVisibility(View.GONE);
                }
            } else {
                // Visibility is set only when the spinner is GONE, so repeated updates below 100
                // leave a visible spinner as it is.
                if (WithdrawRuleActivity.this.spin_kit != null && WithdrawRuleActivity.this.spin_kit.getVisibility() == View.GONE) {
                    WithdrawRuleActivity.this.spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webview is null-checked because WithdrawRuleActivity_ViewBinding.unbind sets the field
        // to null.
        if (this.webview != null) {
            this.webview.destroy();
        }
    }
}
