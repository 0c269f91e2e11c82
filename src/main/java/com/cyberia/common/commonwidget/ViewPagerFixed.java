/*
 * Adds no behavior; the (Context, AttributeSet) constructor is the one layout inflation calls when
 * the view is declared in XML.
 */
package com.cyberia.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager the feedback screen's layout uses. */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
