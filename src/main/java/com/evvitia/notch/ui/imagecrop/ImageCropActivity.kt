/*
 * Hosts the image-crop screen: it reads a crop style, a temporary File and an image Uri from the
 * launching intent, using ImageCropFragment's key constants, and passes them to
 * ImageCropFragment.newInstance, which fills the container.
 */
package com.evvitia.notch.ui.imagecrop

import android.net.Uri
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.widget.photoselect.CropOption
import java.io.File

class ImageCropActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        val style: CropOption.CropStyle = intent.getSerializableExtra(ImageCropFragment.KEY_STYLE) as CropOption.CropStyle
        val file: File = intent.getSerializableExtra(ImageCropFragment.KEY_FILE) as File
        val uri: Uri = intent.getParcelableExtra(ImageCropFragment.KEY_URI)
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment itself.
        if (null == savedInstanceState) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, ImageCropFragment.newInstance(style, file, uri))
                    .commitNow()
        }
    }

}
