/* Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not served): the pull-to-refresh callback. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
