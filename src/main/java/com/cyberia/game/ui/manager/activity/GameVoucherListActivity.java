/*
 * Lists a game's vouchers. generateIntent copies the game id and name out of GameDetailInfo, and
 * initView requests vouchers for that id with Pagination(1, 50), building one row per voucher. A
 * tap takes that voucher for the same game id and shows a success toast; the rows are not rebuilt
 * afterwards.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;

/**
 * 游戏代金券: 列出可领的券, 点击领取.
 */
public class GameVoucherListActivity extends BaseActivity {

    /**
     * Both values come from getGame_info, which must be present.
     */
    public static Intent generateIntent(Context context, GameDetailInfo gameDetailInfo) {
        return new Intent(context, GameVoucherListActivity.class)
                .putExtra("game_id", gameDetailInfo.getGame_info().getGame_id())
                .putExtra("game_name", gameDetailInfo.getGame_info().getGame_name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_list_page;
    }

    @Override
    public void initView() {
        String gameId = getIntent().getStringExtra("game_id");
        ((TextView) findViewById(R.id.page_title)).setText(getString(R.string.yydjq, getIntent().getStringExtra("game_name")));
        LinearLayout list = findViewById(R.id.page_list);
        DataRequestUtil.getInstance(this).vouchers(gameId, new Pagination(1, 50), info -> {
            // Cleared before filling, so a repeated callback does not leave the previous rows
            // behind.
            list.removeAllViews();
            for (DJJInfo.VoucherListBean voucher : info.getVoucher_list()) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_game_detail_line, list, false);
                // Shows the name, two spaces, then the amount after a yen sign; for example, a
                // name of New player with an amount of 10 gives "New player  ¥10".
                row.setText(voucher.getName() + "  ¥" + voucher.getAmount());
                row.setOnClickListener(v -> DataRequestUtil.getInstance(this).receiveVoucher(this, voucher.getId(), gameId,
                        () -> ToastUtil.showToast(getString(R.string.yylqcg))));
                list.addView(row);
            }
        });
    }
}
