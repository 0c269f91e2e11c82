/*
 * Opens a web game in a web view with JavaScript and DOM storage enabled. startAction and the
 * shared start helper pack url, gameId and orientation as extras. initView locks the screen
 * orientation before loading the url.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * 玩 H5 游戏: 全屏网页打开游戏地址, 按 orientation 决定横竖屏 (2 为横屏).
 */
public class H5GameWebActivity extends BaseActivity {

    public static void startAction(Context context, String url, String gameId, int orientation) {
        start(context, H5GameWebActivity.class, url, gameId, orientation);
    }

    /**
     * Package-level, so the landscape subclass can start its own class with the same extras.
     */
    static void start(Context context, Class<?> screen, String url, String gameId, int orientation) {
        context.startActivity(new Intent(context, screen).putExtra("url", url)
                .putExtra("gameId", gameId).putExtra("orientation", orientation));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_web_page;
    }

    @Override
    public void initView() {
        // Only 2 gives landscape. A missing extra defaults to 1, and any other value, such as 0 or
        // 3, gives portrait.
        setRequestedOrientation(getIntent().getIntExtra("orientation", 1) == 2
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
