// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its header and listener see it; they need nothing from it but identity. */
public interface RefreshLayout {
}
