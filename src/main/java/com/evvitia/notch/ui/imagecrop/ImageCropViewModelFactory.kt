/*
 * Builds ImageCropViewModel with its three constructor arguments, which a no-argument factory
 * cannot supply; create ignores modelClass and always returns ImageCropViewModel.
 */
package com.evvitia.notch.ui.imagecrop

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.net.Uri
import com.evvitia.notch.widget.photoselect.CropOption
import java.io.File

class ImageCropViewModelFactory(val style: CropOption.CropStyle, val file: File, val uri: Uri) : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel?> create(modelClass: Class<T>): T {
		return ImageCropViewModel(style, file, uri) as T
	}

}
