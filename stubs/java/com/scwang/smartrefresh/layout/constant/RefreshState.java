// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.constant;

/** The refresh layout's states, in the order one pull-and-refresh passes through them. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
