/*
 * Converts dp to whole pixels for the current display density.
 */
package com.cyberia.game.util;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPxInt(Context context, int dp) {
        // Adding 0.5 before truncating rounds the result, so 3 dp at density 1.5 is 4.5 and gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
