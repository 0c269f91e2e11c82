/*
 * An account-and-security screen with three rows. The phone row opens BindPhoneActivity, in change
 * mode when a mobile is already stored; the nick-name and real-name rows open their own screens.
 * The phone row's text is rebuilt from the stored member info in onResume, so it reflects any
 * change made on the screens it opened.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.util.DataUtil;

/** Account and security: the bound phone, nick name and real-name rows, each opening its screen. */
public class AccountSafeActivity extends BaseActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.account_safe));
        findViewById(R.id.tv_phone).setOnClickListener(v -> {
            // Read when the row is tapped rather than at setup, so the change flag follows the
            // latest stored mobile. An empty mobile starts a fresh binding with isChange false.
            String mobile = DataUtil.getMemberInfo(mContext).getMobile();
            BindPhoneActivity.startAction(mContext, !StringUtil.isEmpty(mobile), mobile, 0);
        });
        findViewById(R.id.tv_nick_name).setOnClickListener(v -> startActivity(NickNameActivity.class));
        findViewById(R.id.tv_identity).setOnClickListener(v -> startActivity(IdentityCardActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the unbound label when the mobile is empty, and otherwise the number inside the
        // account_phone format.
        MemberInfo info = DataUtil.getMemberInfo(mContext);
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.account_phone,
                StringUtil.isEmpty(info.getMobile()) ? getString(R.string.unbound) : info.getMobile()));
    }
}
