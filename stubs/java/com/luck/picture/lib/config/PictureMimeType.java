// Stand-in for the PictureSelector library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.config;

/**
 * Media kinds as ints, which is what openGallery takes: 0 all, 1 images, 2 videos. A LocalMedia's
 * pictureType holds its MIME type, such as "image/jpeg" or "video/mp4".
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    /** The kind of a MIME type: 2 for a video, 1 for anything else. */
    public static int isPictureType(String pictureType) {
        return isVideo(pictureType) ? 2 : 1;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }
}
