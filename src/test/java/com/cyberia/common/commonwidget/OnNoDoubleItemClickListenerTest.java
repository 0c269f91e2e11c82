/*
 * Checks that two item clicks made one right after the other reach onNoDoubleClick only once; the
 * counter is a one-element array so the anonymous subclass can change it.
 */
package com.cyberia.common.commonwidget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;

public class OnNoDoubleItemClickListenerTest {

    @Test
    public void secondClickWithinOneSecondIsDropped() {
        int[] clicks = {0};
        OnNoDoubleItemClickListener listener = new OnNoDoubleItemClickListener() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> adapterView, View view, int position, long id) {
                clicks[0]++;
            }
        };
        listener.onItemClick(null, null, 0, 0);
        listener.onItemClick(null, null, 1, 1);
        assertEquals(1, clicks[0]);
    }
}
