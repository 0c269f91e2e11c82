/*
 * Builds the purchase page address from api_server plus gmPay, adds four intent extras as query
 * parameters, and loads the result in a web view.
 */
package com.cyberia.game.ui.manager.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * 购买游戏内商品: 为选中的小号打开服务器的购买页.
 */
public class GMPayWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_web_page;
    }

    @Override
    public void initView() {
        Uri.Builder url = Uri.parse(getString(R.string.api_server) + "gmPay").buildUpon();
        // Each key is read as a string extra of the same name and appended with Uri.Builder
        // encoding; for example, a Xh_username of abc adds Xh_username=abc.
        for (String key : new String[]{"Xh_username", "cp_game_id", "cp_channel_id", "maiyou_gameid"}) {
            url.appendQueryParameter(key, getIntent().getStringExtra(key));
        }
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url.build().toString());
    }
}
