package com.cyberia.game.ui.main.activity;

import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;

/**
 * 客服: 显示客服联系方式.
 */
public class ServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_game_list_page;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.page_title)).setText(R.string.yykf);
        TextView text = (TextView) getLayoutInflater().inflate(R.layout.item_game_detail_line, findViewById(R.id.page_list), false);
        ((android.view.ViewGroup) findViewById(R.id.page_list)).addView(text);
        DataRequestUtil.getInstance(this).getContactInformation(info -> text.setText(
                getString(R.string.yykf_info, info.getQq(), info.getWechat(), info.getTel(), info.getWork_time())));
    }
}
