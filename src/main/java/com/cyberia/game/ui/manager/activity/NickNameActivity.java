/*
 * A nick-name form. Submit passes the trimmed name as the third argument of editMemberInfo with
 * the other arguments empty, and on its callback shows a toast, sets RESULT_OK and finishes.
 */
package com.cyberia.game.ui.manager.activity;

import android.widget.EditText;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;

/** Changes the member's nick name; finishes with RESULT_OK once saved. */
public class NickNameActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.nick_name));
        EditText nick = findViewById(R.id.et_nick_name);
        // The same call as the real-name form, with the value moved to the third slot.
        findViewById(R.id.btn_submit).setOnClickListener(v -> DataRequestUtil.getInstance(this).editMemberInfo(
                "", "", nick.getText().toString().trim(), "", info -> {
                    ToastUtil.showToast(getString(R.string.saved));
                    setResult(RESULT_OK);
                    finish();
                }));
    }
}
