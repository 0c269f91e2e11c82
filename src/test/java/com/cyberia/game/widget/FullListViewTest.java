/*
 * Drives the list widgets on a Robolectric application context and reads the visibility of their
 * child views by id, checking which of the list, empty and no-network views each show call leaves
 * visible, and that the retry text reaches a callback only once one is set.
 */
package com.cyberia.game.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullListViewTest {

    @Test
    public void listShowsEmptyNoNetworkAndDataStatesAndRetriesThroughTheCallback() {
        FullListView view = new FullListView(RuntimeEnvironment.getApplication());
        View list = view.findViewById(R.id.refreshListView);
        View empty = view.findViewById(R.id.no_data_view);
        View offline = view.findViewById(R.id.no_network_view);

        view.showNoDataView(R.drawable.no_data_icon, "没有游戏");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有游戏", ((TextView) view.findViewById(R.id.no_data_text)).getText().toString());

        view.showNoNetworkView();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, offline.getVisibility());

        int[] retries = {0};
        // A click before any callback is set must neither throw nor count; the final count of 1
        // shows that only the click after setRefreshCallBack reached the callback.
        view.findViewById(R.id.refresh_text).performClick();
        view.setRefreshCallBack(() -> retries[0]++);
        view.findViewById(R.id.refresh_text).performClick();
        assertEquals(1, retries[0]);

        view.showDataView();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void expandListKeepsTheListVisibleBesideTheEmptyView() {
        FullExpandListView view = new FullExpandListView(RuntimeEnvironment.getApplication());
        view.showNoNetworkView();
        // Unlike FullListView, the expand list keeps its list visible beside the empty view, and
        // showing the empty view also hides the no-network view shown just before.
        view.showNoDataView(true);
        assertEquals(View.VISIBLE, view.findViewById(R.id.refreshListView).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.no_network_view).getVisibility());
    }
}
