/*
 * Holds the crop style, temporary file and image Uri as LiveData, each set once from the
 * constructor arguments that ImageCropViewModelFactory passes in.
 */
package com.evvitia.notch.ui.imagecrop

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.net.Uri
import com.evvitia.notch.widget.photoselect.CropOption
import java.io.File

class ImageCropViewModel constructor(style: CropOption.CropStyle, file: File, imageUri: Uri) : ViewModel() {

	val cropStyle = MutableLiveData<CropOption.CropStyle>()
	val tempFile = MutableLiveData<File>()
	val imageUri = MutableLiveData<Uri>()

	init {
		this.cropStyle.value = style
		this.tempFile.value = file
		this.imageUri.value = imageUri
	}
}
