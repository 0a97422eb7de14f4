// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves; this stand-in always moves it with the content. */
public enum SpinnerStyle {
    Translate
}
