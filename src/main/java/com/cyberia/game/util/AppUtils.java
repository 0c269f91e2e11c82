/*
 * Converts dp to pixels and looks up color resources through the given context.
 */
package com.cyberia.game.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 尺寸与颜色的小工具.
 */
public class AppUtils {
    public static int dp2px(Context context, int dp) {
        // 10 dp at density 2.75 is 27.5, which Math.round turns into 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
