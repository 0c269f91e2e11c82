/*
 * Maps a type number to a page name under pay_server's home path and opens it in the web screen.
 * Any type other than 1, 2 or 6, including 7, gives weixinAdd.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;

import com.cyberia.game.R;

/** The numbered H5 pages (1 transfer, 2 share, 6 WeChat binding, 7 WeChat adding); they open in AdWebViewActivity. */
public class WebViewActivity {

    public static void startAction(Context context, int type) {
        String page = type == 1 ? "transfer" : type == 2 ? "share" : type == 6 ? "weixinBind" : "weixinAdd";
        AdWebViewActivity.startAction(context, context.getString(R.string.pay_server) + "home/" + page);
    }
}
