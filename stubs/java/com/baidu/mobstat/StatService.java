/*
 * Stand-in for the Baidu mobile statistics SDK, written for this project. Nothing is tracked or
 * sent; each setting is logged so a run shows what the app configured.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
        Log.d(TAG, "setAppChannel " + channel);
    }

    public static void setDebugOn(boolean debugOn) {
        Log.d(TAG, "setDebugOn " + debugOn);
    }

    public static void autoTrace(Context context, boolean trackActivities, boolean trackFragments) {
        Log.d(TAG, "autoTrace activities=" + trackActivities + " fragments=" + trackFragments);
    }

    public static void setFeedTrack(MtjConfig.FeedTrackStrategy strategy) {
        Log.d(TAG, "setFeedTrack " + strategy);
    }

    public static void setAppVersionName(Context context, String versionName) {
        Log.d(TAG, "setAppVersionName " + versionName);
    }
}
