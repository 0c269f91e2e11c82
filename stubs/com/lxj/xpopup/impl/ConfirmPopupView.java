/* Stand-in for XPopup 2.x (com.lxj:xpopup, not served): title, content, cancel and confirm buttons. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /** bindLayoutId 0 builds the plain layout; a custom layout holds the ids tv_title, tv_content, tv_cancel, tv_confirm. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        if (bindLayoutId != 0) {
            LayoutInflater.from(context).inflate(bindLayoutId, this, true);
            tv_title = find("tv_title");
            tv_content = find("tv_content");
            tv_cancel = find("tv_cancel");
            tv_confirm = find("tv_confirm");
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            tv_title = add(box, new TextView(context));
            tv_content = add(box, new TextView(context));
            addInput(box);
            LinearLayout buttons = add(box, new LinearLayout(context));
            tv_cancel = add(buttons, new TextView(context));
            tv_confirm = add(buttons, new TextView(context));
            tv_cancel.setText("取消");
            tv_confirm.setText("确定");
            addView(box);
        }
        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
    }

    protected void addInput(LinearLayout box) {
    }

    protected void onConfirm() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    protected <T extends View> T find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    protected static <T extends View> T add(LinearLayout parent, T child) {
        parent.addView(child);
        return child;
    }

    public void setTexts(CharSequence title, CharSequence content, CharSequence cancel, CharSequence confirm, boolean hideCancel) {
        // An empty or null title leaves the title view shown and blank in this stub; XPopup hides
        // the title when it is empty.
        tv_title.setText(title);
        tv_content.setText(content);
        if (cancel != null) tv_cancel.setText(cancel);
        if (confirm != null) tv_confirm.setText(confirm);
        tv_cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public TextView getContentTextView() {
        return tv_content;
    }

    public TextView getConfirmTextView() {
        return tv_confirm;
    }

    public TextView getCancelTextView() {
        return tv_cancel;
    }
}
