/*
 * Handles the post-composing screen's actions: checking and sending a text-and-media post, closing
 * the screen, opening the media picker and previewing picked items. It keeps no state between
 * calls; each method works only on the fragment, view and lists it is given. Picked media come
 * back to the fragment through onActivityResult with Constants.REQUEST_CODE_GALLERY. Picture
 * previews pass on-screen thumbnail rectangles to ImageViewerActivity.
 */
package com.evvitia.notch.ui.postpublish

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.graphics.Rect
import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.PostUploadManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.PostUpload
import com.evvitia.notch.service.PostUploadService
import com.evvitia.notch.ui.imageviewer.ImageViewerActivity
import com.evvitia.notch.utilities.Constants

import io.reactivex.Flowable

class PostPublishViewModel : ViewModel() {

    /**
     * The cast throws ClassCastException when the view's context is not itself an Activity, for
     * example a wrapped themed context.
     */
    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    /**
     * A post needs text or at least one media item; empty text with media, or text with no media,
     * both count as publishable.
     */
    fun isCanPublish(textContent: String, mediaList: List<LocalMedia>) =
        textContent.isNotEmpty() || mediaList.isNotEmpty()

    fun publish(fragment: Fragment, textContent: String, mediaList: List<LocalMedia>) {
        if (!isCanPublish(textContent, mediaList)) {
            return
        }

        // Length is counted in UTF-16 chars, so 140 is the limit on String.length, not on visible
        // glyphs; longer text only shows a toast and nothing is sent.
        if (textContent.length > 140) {
            ToastManager.getInstance().showToast("不能超过140个字")
            return
        }

        // The media list is copied into a new ArrayList, so later changes to the caller's list do
        // not reach the upload.
        val postUpload = PostUpload(
            PostUploadManager.getInstance().generateId(),
            50,
            0,
            textContent,
            ArrayList(mediaList)
        )
        PostUploadService.upload(fragment.requireContext(), postUpload)
        ToastManager.getInstance().showToast("已发送")

        // The result and finish happen only when the fragment is still attached; a detached
        // fragment still gets its upload started and its toast shown.
        fragment.activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun openGallery(
        fragment: Fragment,
        list: List<LocalMedia>
    ) {
        // The first picked item sets the gallery filter: with a picture type the gallery is
        // limited to that type, and with nothing picked yet it shows all media.
        val mimeType = list.getOrNull(0)?.pictureType
        // When the first item is a video, no preselection is passed, so the earlier video
        // selection is not shown as already picked.
        PictureSelector.create(fragment)
            .openGallery(mimeType?.let {
                PictureMimeType.isPictureType(mimeType)
            } ?: PictureMimeType.ofAll())
            .maxSelectNum(9)
            .isGif(true)
            .minSelectNum(1)
            .selectionMode(2)
            .previewVideo(true)
            .selectionMedia(
                if (mimeType != null && PictureMimeType.isVideo(mimeType)) ArrayList() else list
            )
            .previewImage(true)
            .isCamera(false)
            .forResult(Constants.REQUEST_CODE_GALLERY)
    }

    fun openPreview(fragment: Fragment, recyclerView: RecyclerView, list: List<LocalMedia>, position: Int) {
        // Out-of-range positions do nothing; a video opens in the external player and anything
        // else opens the picture viewer.
        if (list.isNotEmpty() && list.size > position) {
            if (PictureMimeType.isVideo(list[position].pictureType)) {
                PictureSelector.create(fragment).externalPictureVideo(list[position].path)
            } else {
                openPicturePreview(fragment.requireContext(), recyclerView, list, position)
            }
        }
    }

    private fun openPicturePreview(context: Context, recyclerView: RecyclerView, localMediaList: List<LocalMedia>, position: Int) {
        val thumbnails: ArrayList<Rect> = ArrayList()
        // Child views are matched to media by index, and only CardView children add a rectangle,
        // so thumbnails can hold fewer entries than the media list.
        localMediaList.forEachIndexed { index, _ ->
            val view = recyclerView.getChildAt(index)
            if (view is CardView) {
                val globalRect = Rect()
                view.getGlobalVisibleRect(globalRect)
                // make wide thumbnails square, growing away from the nearer screen edge
                if (globalRect.width() > globalRect.height()) {
                    // Example: a 300 by 200 thumbnail with bottom 400 on a screen whose available
                    // height is 1800 is below the 900 midpoint line, so top becomes 100 and the
                    // rectangle becomes 300 by 300.
                    if (globalRect.bottom < DeviceInfoManager.getInstance().SCREEN_HEIGHT_AVAILABLE / 2) {
                        globalRect.top = globalRect.bottom - globalRect.width()
                    } else {
                        globalRect.bottom = globalRect.top + globalRect.width()
                    }
                }
                thumbnails.add(globalRect)
            }
        }

        val photoList: MutableList<Photo> = ArrayList()
        // With no scheduler given, fromIterable emits on subscribe in the calling thread, so
        // photoList is full before the viewer is started.
        Flowable.fromIterable(localMediaList).map {
            Photo(
                0,
                it.path,
                it.path,
                it.width, it.height
            )
        }.subscribe {
            photoList.add(it)
        }

        ImageViewerActivity.start(
            context,
            photoList,
            position,
            thumbnails,
            "",
            false
        )
    }
}
