/*
 * A HorizontalScrollView with only the XML constructor and no added behaviour.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动的一行 (游戏截图).
 */
public class HorizontalView extends HorizontalScrollView {
    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
