/*
 * Gives beforeTextChanged and onTextChanged empty bodies, so subclasses implement only
 * afterTextChanged.
 */
package com.cyberia.game.widget;

import android.text.TextWatcher;

/** A TextWatcher that acts only in afterTextChanged. */
public abstract class AfterTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
