/*
 * Shows a short toast with the given text through the application context, so callers need no
 * Activity.
 */
package com.cyberia.game.util;

import android.widget.Toast;

import com.cyberia.game.app.GameApplication;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(GameApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
