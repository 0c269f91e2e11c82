/* Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not served): the load-more callback. */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
