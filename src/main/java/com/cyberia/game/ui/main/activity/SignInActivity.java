/*
 * Picks the QianDaoBean to show, preferring the "signDaylist" extra and falling back to the sign
 * info inside "earnGoldBeans". It then writes the signed-day count and adds one coloured text row
 * per sign day to the list layout.
 */
package com.cyberia.game.ui.main.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;

/**
 * Shows the sign-in days it is given: "signDaylist" (type "1", just signed) or the sign state inside
 * "earnGoldBeans" (type "2", signed earlier today).
 */
public class SignInActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.task_sign));
        QianDaoBean days = (QianDaoBean) getIntent().getSerializableExtra("signDaylist");
        EarnGoldBean earnGold = (EarnGoldBean) getIntent().getSerializableExtra("earnGoldBeans");
        if (days == null && earnGold != null) days = earnGold.getSign_info();
        // With neither extra present, nothing below runs and the screen shows only its title.
        if (days == null) return;
        TextView state = findViewById(R.id.tv_sign_state);
        String text = getString(R.string.sign_days, days.getSign_days());
        // Only type "1" prefixes the gold line. For example, gold 5 and 3 days gives the gold
        // text, a newline, then the days text.
        if ("1".equals(getIntent().getStringExtra("type"))) text = getString(R.string.sign_gold, days.getGold()) + "\n" + text;
        state.setText(text);
        LinearLayout list = findViewById(R.id.ll_sign_days);
        for (QianDaoBean.SignDay day : days.getSign_list()) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.sign_day_row, day.getDay(), day.getGold()));
            // Days with is_sign 1 are orange, and every other value uses color_28.
            row.setTextColor(getResources().getColor(day.getIs_sign() == 1 ? R.color.orange : R.color.color_28));
            list.addView(row);
        }
    }
}
