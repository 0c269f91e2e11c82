/*
 * Inherits ExpandListView's measuring unchanged and adds only the two constructors.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListView measured at the full height of its rows (as ExpandListView), so a scrolling parent shows every row.
 */
public class MyListView extends ExpandListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
