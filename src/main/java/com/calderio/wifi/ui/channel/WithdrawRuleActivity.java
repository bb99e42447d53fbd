package com.calderio.wifi.ui.channel;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.base.BaseActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Shows the withdraw rules page in a WebView, with a spinner visible while the page loads.
 */
public class WithdrawRuleActivity extends BaseActivity {
    @BindView(2131296547)
    ImageView iv_back;
    @BindView(2131297160)
    SpinKitView spin_kit;
    @BindView(2131297680)
    TextView tv_title;
    @BindView(2131297738)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return 2131492922;
    }

    @Override
    protected void initViews() {
        this.tv_title.setText("提现规则");
        // Picks the spinner style by its position in SpinKit's Style enum, so the result depends
        // on that enum's order.
        Sprite sprite = SpriteFactory.create(Style.values()[7]);
        sprite.setColor(getResources().getColor(2131099685));
        this.spin_kit.setIndeterminateDrawable(sprite);
    }

    @Override
    protected void loadData() {
        loadUrl("http://docs.example/withdraw.php");
    }

    private void loadUrl(String url) {
        WebSettings settings = this.webview.getSettings();
        // The rules page runs with JavaScript and DOM storage on, and it may open windows without
        // a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Both clients are set before loadUrl, so progress from the very first load reaches the
        // spinner.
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
     * Keeps the default WebViewClient behaviour for both callbacks.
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
            // Progress 100 hides the spinner. Any lower value shows it again, but only if it was
            // hidden.
            if (newProgress == 100) {
                SpinKitView spinKitView = WithdrawRuleActivity.this.spin_kit;
                if (spinKitView != null) {
                    spinKitView.setVisibility(View.GONE);
                }
            } else {
                SpinKitView spinKitView2 = WithdrawRuleActivity.this.spin_kit;
                if (spinKitView2 != null && spinKitView2.getVisibility() == View.GONE) {
                    WithdrawRuleActivity.this.spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the field having been cleared by unbind.
        WebView webView = this.webview;
        if (webView != null) {
            webView.destroy();
        }
    }
}
