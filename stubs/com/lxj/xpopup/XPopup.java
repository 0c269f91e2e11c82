/* Stand-in for XPopup 2.x (com.lxj:xpopup, not served): the builder of the popups the app shows. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean backPressed = true;
        private boolean touchOutside = true;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popup is a Dialog that is let go once dismissed; nothing to keep or free here. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            backPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            touchOutside = dismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView view = new ConfirmPopupView(context, 0);
            view.setTexts(title, content, cancelBtnText, confirmBtnText, isHideCancel);
            view.setListener(confirmListener, cancelListener);
            return apply(view);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView view = new InputConfirmPopupView(context, bindLayoutId);
            view.setTexts(title, content, null, null, false);
            view.setInput(inputContent, hint);
            view.setListener(confirmListener, cancelListener);
            return apply(view);
        }

        public BasePopupView asCustom(BasePopupView view) {
            return apply(view);
        }

        private <T extends BasePopupView> T apply(T view) {
            view.setOptions(backPressed, touchOutside, callback);
            return view;
        }
    }
}
