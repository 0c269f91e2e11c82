/*
 * Shows the trade-record screen. initView sets the title, adds one TradingRecordAllFragment into
 * trade_record_content, and maps each tab check to a type passed to fragment.settype:
 * trade_tab_bought gives "2", trade_tab_sold gives "4", and any other id gives "1".
 */
package com.cyberia.game.ui.main.activity;

import android.widget.RadioGroup;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TradingRecordAllFragment;

/** Hosts TradingRecordAllFragment; the tabs all / bought / my listings hand it the types "1", "2", "4". */
public class TradingRecordActivity extends BaseActivity {
    TradingRecordAllFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_trading_record;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.trade_records_title));
        fragment = new TradingRecordAllFragment();
        // commitNow attaches the fragment at once, so it already exists before any tab change can
        // call settype.
        getSupportFragmentManager().beginTransaction().add(R.id.trade_record_content, fragment).commitNow();
        ((RadioGroup) findViewById(R.id.trade_record_tabs)).setOnCheckedChangeListener((group, checkedId) ->
                fragment.settype(checkedId == R.id.trade_tab_bought ? "2" : checkedId == R.id.trade_tab_sold ? "4" : "1"));
    }
}
