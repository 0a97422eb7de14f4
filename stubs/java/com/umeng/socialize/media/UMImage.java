/*
 * Stand-in for the Umeng social SDK (share and sign-in), written for this project: an image to
 * share, from a drawable resource, a URL or encoded bytes. Nothing is loaded.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String source;

    public UMImage(Context context, int drawableRes) {
        source = "resource " + drawableRes;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, byte[] bytes) {
        source = bytes.length + " bytes";
    }

    @Override
    public String toString() {
        return "UMImage(" + source + ")";
    }
}
