/*
 * Backs a feedback screen by exposing the paged feedback entries, network state, refresh state and
 * has-more flag from one Listing, which is fetched from the repository once at construction.
 * Refresh and retry go through that Listing, while load-more and both send paths call the
 * repository directly. Text sends clear the input only when the repository calls back. selectImage
 * opens a gallery picker, and its selection arrives in the fragment's result callback under
 * Constants.REQUEST_CODE_GALLERY, not through this class.
 */
package com.evvitia.notch.ui.usercenter.feedback

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.FeedBackEntity
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.feedback.FeedBackListRepository
import com.evvitia.notch.ui.main.exploration.HorizontalLineItemDecoration
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.widget.photoselect.CropOption
import com.evvitia.notch.widget.photoselect.SelectPhotoManager

class FeedBackViewModel : ViewModel() {
    val repository = FeedBackListRepository()
    /**
     * Every LiveData field below reads from this single Listing, so they all reflect the same data
     * source for the ViewModel's lifetime.
     */
    val result: Listing<FeedBackEntity> = repository.getListing()

    val feedBackList: LiveData<PagedList<FeedBackEntity>> = result.pagedList
    val networkState: LiveData<NetworkState> = result.networkState
    val refreshState: LiveData<NetworkState> = result.refreshState
    val hasMore: LiveData<Boolean> = result.hasMore
    val retry: () -> Unit = result.retry
    val itemDecoration = HorizontalLineItemDecoration(0,
        DeviceInfoManager.getInstance()
            .designedDp2px(20F, 375),
        -1, -1, false, -1, false
    )
    val selectPhotoManager: SelectPhotoManager =
        SelectPhotoManager().apply { setCropOption(CropOption().apply { style = CropOption.CropStyle.CropStyleNone }) }

    /**
     * The `as` cast throws ClassCastException if the view's context is not itself an Activity.
     */
    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    fun refresh() = result.refresh()

    fun loadMore() {
        repository.loadMore()
    }

    fun send(s: String, view: EditText) {
        // An empty string returns without touching the repository, but whitespace-only text is
        // still sent.
        if (s.isEmpty()) return
        // The EditText is cleared only inside the callback handed to the repository, so the typed
        // text stays if that callback never runs.
        repository.send({ view.text.clear() }, s, null)
    }

    fun sendPictures(pictures: List<LocalMedia>) {
        // An empty selection makes no repository call; otherwise all pictures are handed over in
        // one bulk call.
        if (pictures.isEmpty()) return
        repository.bulkSend(pictures)
    }

    fun selectImage(fragment: Fragment, view: EditText) {
        // The picker allows 1 to 9 images, including GIFs and camera capture, and reports back via
        // the request code rather than a return value.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(9)// 最大图片选择数量
            .isGif(true)
            .minSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewVideo(true)// 是否可预览视频
            .previewImage(true)
            .isCamera(true)
            .forResult(Constants.REQUEST_CODE_GALLERY)
    }

}
