/*
 * A real-name form. Submit sends the trimmed name and card number to editMemberInfo with the other
 * two arguments empty, and once the callback fires it shows a toast, sets RESULT_OK and finishes.
 */
package com.cyberia.game.ui.manager.activity;

import android.widget.EditText;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;

/** Real-name verification: name and identity card number saved with the member info; finishes with RESULT_OK. */
public class IdentityCardActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.identity_card));
        EditText name = findViewById(R.id.et_real_name);
        EditText card = findViewById(R.id.et_identity_card);
        // Argument order matters here: name and card fill the first two slots, while
        // NickNameActivity uses the third, and empty strings fill the rest.
        findViewById(R.id.btn_submit).setOnClickListener(v -> DataRequestUtil.getInstance(this).editMemberInfo(
                name.getText().toString().trim(), card.getText().toString().trim(), "", "", info -> {
                    ToastUtil.showToast(getString(R.string.saved));
                    setResult(RESULT_OK);
                    finish();
                }));
    }
}
