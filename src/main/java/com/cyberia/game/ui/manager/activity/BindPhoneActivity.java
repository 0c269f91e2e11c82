/*
 * A phone-binding form. The code button sends an SMS verification code to the entered number.
 * Submit checks the number and code, reloads the member info, and then closes with RESULT_OK. Each
 * step starts only from the previous step's callback, so the screen stays open until the last one
 * fires. The mobile passed in prefills the phone field.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;

/** Binds (or changes) the member's phone: an SMS code sent to the number, then checked; finishes with RESULT_OK. */
public class BindPhoneActivity extends BaseActivity {
    /** SMS type of a phone-binding code. */
    private static final String CODE_TYPE_BIND = "02";
    EditText etPhone;
    EditText etCode;

    /**
     * Stores isChange, mobile and type as extras; this screen's setup reads only mobile.
     */
    public static void startAction(Context context, boolean isChange, String mobile, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("isChange", isChange);
        intent.putExtra("mobile", mobile);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.bind_phone));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPhone.setText(getIntent().getStringExtra("mobile"));
        findViewById(R.id.btn_get_code).setOnClickListener(v -> {
            // Trimmed, so a number made only of spaces counts as empty and shows the phone hint
            // instead of sending a request.
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getString(R.string.login_phone_hint));
                return;
            }
            DataRequestUtil.getInstance(this).getVerifyCode(phone, CODE_TYPE_BIND,
                    info -> ToastUtil.showToast(getString(R.string.login_code_sent)));
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> DataRequestUtil.getInstance(this).checkPhoneCode(
                etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                s -> DataRequestUtil.getInstance(this).getMemberInfo(info -> {
                    setResult(RESULT_OK);
                    finish();
                })));
    }
}
