// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore.tkrefreshlayout),
// which Maven Central does not serve. Written from the app's callers: the two callbacks they override.
package com.lcodecore.tkrefreshlayout;

/** Receives the layout's refresh and load-more requests; both do nothing unless overridden. */
public abstract class RefreshListenerAdapter {

    public RefreshListenerAdapter() {
    }

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
