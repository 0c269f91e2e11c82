/*
 * Short toast on BaseApplication's context, so it needs no screen but only works after that
 * application's onCreate.
 */
package com.cyberia.common.commonutils;

import android.widget.Toast;

import com.cyberia.common.baseapp.BaseApplication;

public class ToastUitl {
    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
