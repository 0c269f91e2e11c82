/*
 * Shows the member's recently played games in the shared list layout. getRecentlyGameList is
 * called with 0, and the reply's game list is handed, together with the container, to
 * FirstRemAdapter.addGameRows. Nothing is shown until that callback fires.
 */
package com.cyberia.game.ui.manager.activity;

import android.widget.LinearLayout;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.home.adapter.FirstRemAdapter;
import com.cyberia.game.util.DataRequestUtil;

/** Gift centre: the member's recently played games, each opening its detail, where its gifts are taken. */
public class GiftCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.gift_center_title));
        final LinearLayout rows = findViewById(R.id.ll_rows);
        DataRequestUtil.getInstance(this).getRecentlyGameList(0, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo data) {
                FirstRemAdapter.addGameRows(GiftCenterActivity.this, rows, data.getGame_list());
            }
        });
    }
}
