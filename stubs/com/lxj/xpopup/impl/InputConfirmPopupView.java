/* Stand-in for XPopup 2.x (com.lxj:xpopup, not served): a confirm popup with a text field (id et_input in a custom layout). */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private EditText et_input;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
        if (et_input == null) et_input = find("et_input");
    }

    @Override
    protected void addInput(LinearLayout box) {
        et_input = add(box, new EditText(getContext()));
    }

    public void setInput(CharSequence inputContent, CharSequence hint) {
        et_input.setText(inputContent);
        et_input.setHint(hint);
    }

    public void setListener(OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        inputConfirmListener = confirmListener;
        setListener((com.lxj.xpopup.interfaces.OnConfirmListener) null, cancelListener);
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString().trim());
    }
}
