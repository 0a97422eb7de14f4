/*
 * Stand-in for the Umeng social SDK (share and sign-in), written for this project: an animated
 * image (GIF bytes) to share. The app hands it wherever an image goes, so it is an image.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends UMImage {

    public UMEmoji(Context context, byte[] bytes) {
        super(context, bytes);
    }

    @Override
    public String toString() {
        return "UMEmoji(" + super.toString() + ")";
    }
}
