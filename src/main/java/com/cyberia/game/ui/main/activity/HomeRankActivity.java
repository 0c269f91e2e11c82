/*
 * Hosts the game list for one kind tab at a time. startAction passes isRank and the first tab
 * position as extras. initView turns isRank into the list type and wires the three kind tabs.
 * showKind then recolours the tabs, puts a fresh Toph5Fragment in fl_game_list, and tells it which
 * kind and type to load.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.util.AppUtils;

/**
 * 游戏列表页: BT / 折扣 / H5 三个类型的标签, 下面是该类型的游戏列表 (Toph5Fragment);
 * 排行 (isRank) 时按下载量排列并单独展示前三名, 否则是新游列表.
 * 游戏中心、折扣、H5 和排行的入口都打开这里, 各自带上类型和是否排行.
 */
public class HomeRankActivity extends BaseActivity {
    /** Toph5Fragment 的列表类型: 2 排行, 3 新游 (它的默认值). */
    private static final int TYPE_RANK = 2;
    private static final int TYPE_NEW = 3;
    /**
     * Tab ids in position order. An index is the position used by showKind, and index + 1 is the
     * classify kind sent to the fragment: 0 → 1 (BT), 2 → 3 (H5).
     */
    public static final int[] KIND_TABS = {R.id.tv_kind_bt, R.id.tv_kind_zk, R.id.tv_kind_h5};

    /**
     * Set once in initView to TYPE_RANK or TYPE_NEW and passed to every fragment showKind creates.
     */
    private int type;

    /**
     * @param isRank   true 打开排行, false 打开新游列表
     * @param position 先显示的类型: 0 BT, 1 折扣, 2 H5
     */
    public static void startAction(Context context, boolean isRank, int position) {
        Intent intent = new Intent(context, HomeRankActivity.class);
        intent.putExtra("isRank", isRank);
        intent.putExtra("position", position);
        // A non-activity context has no task to start into, so Android requires NEW_TASK there.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_rank;
    }

    @Override
    public void initView() {
        boolean isRank = getIntent().getBooleanExtra("isRank", false);
        // Ranking maps to 2 and the new list to 3, e.g. isRank false → type 3.
        type = isRank ? TYPE_RANK : TYPE_NEW;
        showTitle(getString(isRank ? R.string.game_rank : R.string.game_center));
        for (int i = 0; i < KIND_TABS.length; i++) {
            // Copies the loop index into a final local so each listener keeps its own position.
            final int position = i;
            findViewById(KIND_TABS[i]).setOnClickListener(v -> showKind(position));
        }
        // 列表页的视图在页面启动后才建好, 之后才能切换它的类型
        int position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.fl_game_list).post(() -> showKind(position));
    }

    /** 换成一个新的列表页显示第 position 个类型, 每个列表页只显示一个类型 (前三名不会留在别的类型上). */
    private void showKind(int position) {
        // Only the tab at position gets colorPrimary; the others are reset to text_main, so the
        // previous highlight is cleared.
        for (int i = 0; i < KIND_TABS.length; i++) {
            ((TextView) findViewById(KIND_TABS[i])).setTextColor(AppUtils.getColor(this, i == position ? R.color.colorPrimary : R.color.text_main));
        }
        Toph5Fragment fragment = new Toph5Fragment();
        // commitNow attaches the fragment synchronously, so it exists before the
        // setgameClassifyType call on the next line; replace drops the previous kind's fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_game_list, fragment).commitNow();
        // BT on the new list (position 0, type 3) is skipped and left to the fragment's defaults.
        // Every other case passes position + 1 and type, e.g. H5 ranking sends (3, 2).
        if (position != 0 || type != TYPE_NEW) fragment.setgameClassifyType(position + 1, type);
    }
}
