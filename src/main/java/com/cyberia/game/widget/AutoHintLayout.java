/*
 * Layers a grey single-line TextView over the EditText children declared in XML and hides it while
 * any of them holds text. The hint view is created in the constructor, so it exists before
 * inflation adds the children. onFinishInflate then wires each EditText's watcher and raises the
 * hint above them. setHint replaces the text and can slide it up into place.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the search box and shows a hint over it while it is empty. setHint(text, true) rolls the
 * new hint in from below; getHint gives the hint shown.
 */
public class AutoHintLayout extends FrameLayout {
    private final TextView hintView;

    public AutoHintLayout(Context context) {
        this(context, null);
    }

    public AutoHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setTextColor(0xFF999999);
        hintView.setTextSize(14f);
        hintView.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START);
        // A 12 dp left inset, e.g. 36 px at density 3.
        lp.leftMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(hintView, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present after inflation are watched; an EditText added later in code does
        // not hide the hint.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).addTextChangedListener(new AfterTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // GONE rather than INVISIBLE; the view sits in a FrameLayout, so no
                        // sibling moves either way.
                        hintView.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        // The hint was added first and would draw beneath the inflated EditText; moving it last
        // makes it draw on top.
        hintView.bringToFront();
    }

    public void setHint(String hint, boolean animate) {
        // The text changes at once, whether or not it is animated.
        hintView.setText(hint);
        if (animate) {
            // Starts one hint height below and moves to rest. Before the first layout the height
            // is 0, so nothing visibly moves.
            TranslateAnimation in = new TranslateAnimation(0, 0, hintView.getHeight(), 0);
            in.setDuration(300);
            hintView.startAnimation(in);
        }
    }

    public String getHint() {
        return hintView.getText().toString();
    }
}
