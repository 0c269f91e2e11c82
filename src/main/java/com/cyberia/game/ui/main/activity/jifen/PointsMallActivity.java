/*
 * Opens the points mall in the inherited web screen; initView writes the URL extra first, so
 * super.initView already sees it.
 */
package com.cyberia.game.ui.main.activity.jifen;

import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;

/** The points mall: its page in the web screen. */
public class PointsMallActivity extends AdWebViewActivity {
    @Override
    public void initView() {
        getIntent().putExtra("url", getString(R.string.pay_server) + "home/pointsMall");
        super.initView();
    }
}
