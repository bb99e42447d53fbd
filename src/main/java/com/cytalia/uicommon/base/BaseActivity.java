package com.cytalia.uicommon.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen built from its layout: the window is set up, the layout is set and bound, then the
 * hooks run in this order: the intent hooks, the view hooks, the listener hooks, the data and ad
 * hooks, and onPostCreate. Subclasses override the hooks they need under the names they use.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Bundle savedInstanceState;
    /** True from onCreate until onDestroy; delayed work checks it before touching the screen. */
    public boolean isAlive;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is kept for hooks that run later in onCreate and do not receive it as a
        // parameter.
        this.savedInstanceState = savedInstanceState;
        isAlive = true;
        // This runs before setContentView, where window features must already be requested.
        initWindow();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the bound views exist, and every later hook may
        // use them.
        unbinder = ButterKnife.bind(this);
        // Hooks with similar names run back to back. A subclass overrides whichever name it uses.
        handleIntent(getIntent());
        readIntentExtras(getIntent());
        initView();
        initViews();
        initTabs();
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        initData();
        loadData();
        loadAds();
        startScan();
        onPostCreate();
    }

    @Override
    protected void onDestroy() {
        // This is cleared first, so delayed work that checks it stops before the views are
        // unbound.
        isAlive = false;
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding clears the bound view fields, so they must not be used after this.
            unbinder.unbind();
        }
    }

    protected void initWindow() {
    }

    /** Hides the status bar. */
    protected void setFullScreen() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void handleIntent(Intent intent) {
    }

    protected void readIntentExtras(Intent intent) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initTabs() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void loadAds() {
    }

    protected void startScan() {
    }

    public void onPostCreate() {
    }

    /** Shows the screen's data again. */
    public void refresh() {
    }

    /**
     * Starts another screen of the app, with the extras if there are any.
     */
    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras start the screen with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
