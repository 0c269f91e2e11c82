/*
 * Writes the welfare page address into the url extra before the parent's setup runs, the same way
 * GoldCoinsListActivity does for its page.
 */
package com.cyberia.game.ui.manager.activity;

import com.cyberia.game.R;

/** The welfare centre: its page in the web screen. */
public class WelfareActivity extends AdWebViewActivity {
    @Override
    public void initView() {
        getIntent().putExtra("url", getString(R.string.pay_server) + "home/welfare");
        super.initView();
    }
}
