/* Stand-in for XPopup 2.x (com.lxj:xpopup, not served): a popup view shown in an Android Dialog. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    private boolean backPressed = true;
    private boolean touchOutside = true;
    private XPopupCallback callback;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setOptions(boolean backPressed, boolean touchOutside, XPopupCallback callback) {
        this.backPressed = backPressed;
        this.touchOutside = touchOutside;
        this.callback = callback;
    }

    /** The first show calls the callback's onCreated, every show its onShow. */
    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
            // Back press and outside touch close the Dialog directly, so beforeDismiss is skipped
            // and only onDismiss runs; in XPopup both paths go through dismiss and its
            // beforeDismiss.
            dialog.setCancelable(backPressed);
            dialog.setCanceledOnTouchOutside(touchOutside);
            dialog.setOnDismissListener(d -> {
                if (callback != null) callback.onDismiss(this);
            });
        }
        if (!created) {
            created = true;
            if (callback != null) callback.onCreated(this);
        }
        dialog.show();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (callback != null) callback.beforeDismiss(this);
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Dismisses the popup (XPopup waits for a running show animation; there is none here). */
    public void smartDismiss() {
        dismiss();
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }
}
