/*
 * Shows the user agreement as a web page with a back arrow that closes the screen. Through the
 * base activity's hooks, initViews sets the title and gives the spinner a circle drawable,
 * loadData configures the WebView and starts the load, and bindListeners wires the back arrow.
 * While the page loads, ProgressChromeClient shows or hides that spinner from the reported
 * progress, and onDestroy releases the WebView.
 */
package com.calderio.wifi.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.base.BaseActivity;
import com.calderio.wifi.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class UserAgreementAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void loadData() {
        loadPage("http://policy.host.example/users.php");
    }

    /**
     * JavaScript, script-opened windows and DOM storage are enabled and both clients attached
     * before loadUrl, so the settings and callbacks already apply to the first request.
     */
    private void loadPage(String url) {
        WebSettings webSettings = this.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        this.webview.setWebViewClient(new PageViewClient());
        this.webview.setWebChromeClient(new ProgressChromeClient());
        this.webview.loadUrl(url);
    }

    /**
     * Ties the spinner to load progress: it hides at 100 and reappears when a later load reports
     * less, such as a link followed inside the page. spin_kit is null once unbind has cleared the
     * bindings, so both branches check it.
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
            } else {
                if (spin_kit != null && spin_kit.getVisibility() == View.GONE) {
                    spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Both overrides defer to WebViewClient, and the default false from shouldOverrideUrlLoading
     * lets links load inside this WebView.
     */
    private class PageViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void bindListeners() {
        iv_back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initViews() {
        tv_title.setText(getResources().getString(R.string.user_agreement));
        // A circle sprite tinted with the yellow colour resource becomes the spinner's drawable.
        Sprite indeterminateDrawable = SpriteFactory.create(Style.CIRCLE);
        indeterminateDrawable.setColor(getResources().getColor(R.color.yellow));
        spin_kit.setIndeterminateDrawable(indeterminateDrawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a field already cleared by unbind.
        if (null != webview) {
            webview.destroy();
        }
    }
}
