/*
 * Writes the gold list page address under pay_server into the url extra before super.initView, so
 * the parent's setup already sees it.
 */
package com.cyberia.game.ui.manager.activity;

import com.cyberia.game.R;

/** The gold-coin records (rewards claimed, balance): their page in the web screen. */
public class GoldCoinsListActivity extends AdWebViewActivity {
    @Override
    public void initView() {
        getIntent().putExtra("url", getString(R.string.pay_server) + "home/goldList");
        super.initView();
    }
}
