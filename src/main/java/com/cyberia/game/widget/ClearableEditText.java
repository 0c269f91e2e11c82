/*
 * Shows the platform clear-cancel icon in the right compound-drawable slot whenever the field has
 * text. A watcher toggles the icon on every change. A touch released over the icon's strip empties
 * the field and consumes the event; other touches go to the normal EditText handling.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear icon at its right end while it holds text; a tap on the icon empties it.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.2 times the text size, e.g. 40 px text gives 48 px.
        int size = (int) (getTextSize() * 1.2f);
        clear.setBounds(0, 0, size, size);
        showClear(false);
        addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Only the right slot changes; left, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release inside the strip at the right edge, from width minus right padding
        // minus icon width onward, e.g. 600 - 20 - 48 = 532 px, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            // Returning true keeps the release from also reaching the normal text handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
