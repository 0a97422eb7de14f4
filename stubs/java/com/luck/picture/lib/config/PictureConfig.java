// Stand-in for the PictureSelector library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode for picking several items at once. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
