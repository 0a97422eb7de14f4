package com.evvitia.notch.utilities.imageloader

/**
 * 更多裁切的方式自行增加
 * Add more crop types as needed
 */
enum class CropType {
    /**
     * NONE leaves the thumbnail uncropped; only TOP, CENTER and BOTTOM add a crop transformation.
     */
    NONE,  //不裁切
    TOP,
    CENTER,
    BOTTOM
}
