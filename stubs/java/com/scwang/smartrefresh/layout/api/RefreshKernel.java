// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

/** Handed to a header when it is laid out; this stand-in offers headers no controls through it. */
public interface RefreshKernel {
}
