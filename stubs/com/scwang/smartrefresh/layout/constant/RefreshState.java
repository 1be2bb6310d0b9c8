/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the states of the refresh
 * layout: idle, header being pulled, refreshing and loading more.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading
}
