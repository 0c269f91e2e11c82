/*
 * Keeps at most one loading dialog in a static field. Showing a new dialog first cancels any
 * previous one, and cancelDialogForLoading clears the field so later calls start fresh.
 */
package com.cyberia.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** One loading dialog at a time: a spinner with an optional message. */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding converted to pixels, e.g. 48 px at density 3.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setText(msg);
            layout.addView(text);
        }
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setContentView(layout);
        // cancelable only governs the back key; taps outside never dismiss the dialog.
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            try {
                // cancel can throw on a dialog whose window is already gone; the field is cleared
                // either way.
                mLoadingDialog.cancel();
            } catch (Exception ignored) {
                // the activity that showed it is gone
            }
            mLoadingDialog = null;
        }
    }
}
