/*
 * Builds the article address from pay_server, home/news and the id, and opens it in the web screen
 * with outer_web and the title. Only id and title reach that call.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;

import com.cyberia.game.R;

/** A news article's page; it opens in AdWebViewActivity under the given title (the page's own when empty). */
public class NewsDetailActivity {

    public static void startAction(Context context, String id, String title, String type, boolean isVideo, boolean isShare) {
        AdWebViewActivity.startAction(context, context.getString(R.string.pay_server) + "home/news?id=" + id, "outer_web", title);
    }
}
