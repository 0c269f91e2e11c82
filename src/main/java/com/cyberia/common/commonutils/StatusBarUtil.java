/*
 * Window-level status bar settings, applied through the decor view's system UI flags and the
 * window's status bar color.
 */
package com.cyberia.common.commonutils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/** Status bar look of a screen: translucent, coloured, dark or light icons. */
public class StatusBarUtil {

    public static void setTranslucentStatus(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps flags set elsewhere; these two let the layout extend under the status bar
        // with stable insets.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** dark: dark icons on a light bar. */
    public static void setCommonUI(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the LIGHT_STATUS_BAR bit changes; masking keeps all other flags.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
