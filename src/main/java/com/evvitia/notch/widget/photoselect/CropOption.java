package com.evvitia.notch.widget.photoselect;

/**
 * How SelectPhotoManager crops a picked photo before handing it on.
 */
public class CropOption {

    /**
     * Serializable (as every enum is), since it travels to ImageCropActivity as the "STYLE" extra.
     */
    public enum CropStyle {
        /** No crop: the picked file itself is handed on. */
        CropStyleNone,
        /** Round avatar. */
        CropStyleDefault,
        CropStyleSquare,
        /** Wide cover picture (ImageCropFragment.COVER_WIDTH_HEIGHT_RATIO). */
        CropStyleCover
    }

    private CropStyle style = CropStyle.CropStyleDefault;

    public CropStyle getStyle() {
        return style;
    }

    public void setStyle(CropStyle style) {
        this.style = style;
    }
}
