/*
 * Lists fixed screens as tappable rows. initView inflates one text row per ROWS entry into
 * ll_rows, and a tap starts that entry's activity, adding the optional third element as the "type"
 * extra.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.TaskWebActivity;
import com.cyberia.game.ui.mine.activity.CollectGameActivity;

/** The menu (menuCenter, event 4): one row per screen that nothing else starts. */
public class MenuCenterActivity extends BaseActivity {

    /** label, screen (, its "type" extra): add a row here for each screen that nothing else starts. */
    private static final Object[][] ROWS = {
            {"兴趣选择", InterestSelectionActivity.class},
            {"我收藏的游戏", CollectGameActivity.class},
            {"交易记录", TradingRecordActivity.class},
            {"收藏的小号", DealActivity.class},
            {"我要卖号", TradeSubmitActivity.class},
            {"小号回收", TrumpetRecyclingActivity.class},
            {"投诉反馈", ComplaintFeedbackActivity.class},
            {"任务中心", TaskWebActivity.class},
            {"新手任务", Task1Activity.class, "novice"},
            {"每日任务", Task1Activity.class, "day"},
            {"日常任务", DailyTaskActivity.class},
            {"每日签到", DailyTask1Activity.class},
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.menu_title));
        LinearLayout rows = findViewById(R.id.ll_rows);
        // row is final so each click listener keeps its own entry.
        for (final Object[] row : ROWS) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_home_text_row, rows, false);
            // ROWS entries must hold a String at 0 and a Class at 1; any other type fails these
            // casts with ClassCastException.
            item.setText((String) row[0]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MenuCenterActivity.this, (Class<?>) row[1]);
                    // Only three-element entries add an extra, e.g. the novice task row starts
                    // Task1Activity with type "novice".
                    if (row.length > 2) intent.putExtra("type", (String) row[2]);
                    startActivity(intent);
                }
            });
            // Rows are added in ROWS order, which is the order on screen.
            rows.addView(item);
        }
    }
}
