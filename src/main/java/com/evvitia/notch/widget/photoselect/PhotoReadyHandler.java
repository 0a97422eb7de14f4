package com.evvitia.notch.widget.photoselect;

/**
 * Gets the picked (and cropped) photo from SelectPhotoManager. A Java interface, so Kotlin callers
 * may pass a lambda.
 */
public interface PhotoReadyHandler {
    /**
     * @param requestCode SelectPhotoManager.REQUEST_PHOTO_READY (3) when path is a finished photo
     * @param path        the photo's file path
     */
    void onPhotoReady(int requestCode, String path);
}
