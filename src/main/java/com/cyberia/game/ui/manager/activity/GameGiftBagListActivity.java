/*
 * Lists a game's gift bags from the GameInfoBean passed as a serializable extra. The heading uses
 * the game name, and each gift becomes a two-line row of name and description. Tapping a row asks
 * receiveGift for that gift's id and shows the returned code in a dialog.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.DataRequestUtil;

/**
 * 游戏礼包: 列出礼包, 点击领取并显示礼包码.
 */
public class GameGiftBagListActivity extends BaseActivity {

    /**
     * initView reads the game_info extra and the gift list inside it directly, so both must be
     * present.
     */
    public static Intent generateIntent(Context context, GameDetailInfo.GameInfoBean gameInfo) {
        return new Intent(context, GameGiftBagListActivity.class).putExtra("game_info", gameInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_list_page;
    }

    @Override
    public void initView() {
        GameDetailInfo.GameInfoBean gameInfo = (GameDetailInfo.GameInfoBean) getIntent().getSerializableExtra("game_info");
        ((TextView) findViewById(R.id.page_title)).setText(getString(R.string.yylb, gameInfo.getGame_name()));
        LinearLayout list = findViewById(R.id.page_list);
        // Rows are built once from the passed data. Taking a gift neither reloads nor changes
        // them, so a row can be tapped again.
        for (GameDetailInfo.GiftBag gift : gameInfo.getGift_bag_list()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_game_detail_line, list, false);
            row.setText(gift.getGift_name() + "\n" + gift.getGift_desc());
            row.setOnClickListener(v -> DataRequestUtil.getInstance(this).receiveGift(gift.getGift_id(),
                    code -> DialogUtils.showGetGiftTip(this, code)));
            list.addView(row);
        }
    }
}
