/*
 * Opens home/vip under pay_server for type 4 and home/recharge for every other type, including 1,
 * in the web screen.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.content.Context;

import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;

/** The recharge pages (1 platform coins, 4 VIP); they open in AdWebViewActivity. */
public class PayWebActivity {

    public static void startAction(Context context, int type) {
        AdWebViewActivity.startAction(context, context.getString(R.string.pay_server) + (type == 4 ? "home/vip" : "home/recharge"));
    }
}
