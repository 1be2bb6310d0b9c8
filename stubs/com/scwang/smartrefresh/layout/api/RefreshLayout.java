/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout as the
 * listeners receive it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
