package com.cyberia.game.ui.user.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cyberia.game.R;

/** Log in with a phone number and the SMS code sent to it; finishes with RESULT_OK once logged in. */
public class LoginActivity extends AppCompatActivity {
    EditText etPhone;
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
    }
}
