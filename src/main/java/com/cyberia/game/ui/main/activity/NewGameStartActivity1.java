/*
 * Shows the new-game page by putting a NewGameFragment1 into fl_new_game under the title.
 */
package com.cyberia.game.ui.main.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.NewGameFragment1;

/** 新游页: 标题栏下放 NewGameFragment1 (轮播图、首发和预约列表). */
public class NewGameStartActivity1 extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_new_game_start;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.new_game));
        // commitNow attaches the fragment during initView; replace keeps only one fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_new_game, new NewGameFragment1()).commitNow();
    }
}
