/*
 * Shows a single web page inside the screen, with a back button, a title and a loading spinner.
 * The overridden hooks supply the layout, set the title and tint the spinner, wire the back button
 * to close the activity, and load the fixed address. ProgressChromeClient hides the spinner when a
 * load reaches 100 and brings it back when a later load reports less, so the spinner follows each
 * navigation. The WebView is destroyed together with the activity.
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

public class PrivatePolicyAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView  webview;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_policy;
    }

    /**
     * Both clients are set before loadUrl so that the first load already reports its progress to
     * ProgressChromeClient. JavaScript, script-opened windows and DOM storage are switched on for
     * whatever page is loaded.
     */
    private void loadPage(String url) {
        WebSettings webSettings = webview.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置客户端
        webview.setWebViewClient(new PolicyWebViewClient());
        webview.setWebChromeClient(new ProgressChromeClient());
        //根据url加载对应内容到webview上
        webview.loadUrl(url);
    }

    @Override
    protected void initData() {
        // This is the only caller of loadPage, so the address is fixed here.
        loadPage("http://policy.example/index.php");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        tv_title.setText(getResources().getString(R.string.private_policy));

        // Builds a circle-style SpinKit sprite tinted with the app's blue and installs it as the
        // spinner's indeterminate drawable.
        Sprite drawable = SpriteFactory.create(Style.CIRCLE);
        drawable.setColor(getResources().getColor(R.color.ui_d_blue));
        spin_kit.setIndeterminateDrawable(drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never bound or was already cleared by unbind.
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * Both overrides only defer to WebViewClient, so links open inside this same WebView with the
     * default handling.
     */
    private class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * At 100 the spinner is hidden. Any lower value shows it again only if it was hidden; for
     * example, tapping a link after a finished load reports a small value and the spinner returns.
     * spin_kit is null-checked because the binding's unbind sets it to null.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(newProgress == 100){
                if(spin_kit!=null){
                    spin_kit.setVisibility(View.GONE);
                }
            }
            else {
                if(spin_kit!=null && spin_kit.getVisibility() == View.GONE){
                    spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
