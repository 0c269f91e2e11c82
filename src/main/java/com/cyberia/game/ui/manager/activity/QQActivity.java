/*
 * Fetches the contact information and only then shows the QQ number and arms the copy tap. Until
 * the reply arrives, the row keeps its layout text and tapping it does nothing.
 */
package com.cyberia.game.ui.manager.activity;

import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;

/** The customer-service QQ from the contact information; a tap copies it. */
public class QQActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_qq;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.service_qq));
        TextView qq = findViewById(R.id.tv_qq);
        DataRequestUtil.getInstance(this).getContactInformation(info -> {
            qq.setText(getString(R.string.service_qq_number, info.getQq()));
            qq.setOnClickListener(v -> StringUtil.copyContents(mContext, info.getQq(), getString(R.string.copied)));
        });
    }
}
