/*
 * Stand-in for the Baidu mobile statistics SDK, written for this project: the feed tracking
 * setting the app turns off.
 */
package com.baidu.mobstat;

public final class MtjConfig {

    public enum FeedTrackStrategy {
        TRACK_NONE
    }
}
