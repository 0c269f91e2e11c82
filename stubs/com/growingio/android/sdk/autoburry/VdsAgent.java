/*
 * Stand-in for GrowingIO's auto-tracking agent (com.growingio.android.sdk.autoburry.VdsAgent), which is not
 * served. The app calls these hooks beside the real call (the click is handled, the visibility is set, the
 * toast is shown by the caller), so here they record nothing.
 */
package com.growingio.android.sdk.autoburry;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public class VdsAgent {
    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showToast(Toast toast) {
    }
}
