package com.cyberia.game.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;

/** Log in with a phone number and the SMS code sent to it; finishes with result 1003 once logged in. */
public class LoginActivity extends AppCompatActivity {
    /** SMS type of a login code. */
    private static final String CODE_TYPE_LOGIN = "08";
    EditText etPhone;
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.login_phone_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        DataRequestUtil.getInstance(this).getVerifyCode(phone, CODE_TYPE_LOGIN,
                info -> Toast.makeText(this, R.string.login_code_sent, Toast.LENGTH_SHORT).show());
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, TextUtils.isEmpty(phone) ? R.string.login_phone_hint : R.string.login_code_hint,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        DataRequestUtil.getInstance(this).checkLoginCode(phone, code, info -> {
            // the account name QuickLoginActivity hands to a game that asks for the login
            SPUtils.setSharedStringData(this, "sp_user_name", info.getUsers().get(0).getUsername());
            // 1003: logged in, as the screens that asked for the login read it (AdWebViewActivity)
            setResult(1003);
            finish();
        });
    }
}
