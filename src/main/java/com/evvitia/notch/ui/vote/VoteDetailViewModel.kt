/*
 * Backs the vote detail screen: it tracks which option ids the user has selected and publishes
 * them through LiveData. Single or multiple choice comes from the loaded response's
 * showInfo.multi. Confirm hands the selection to the repository. Response and result LiveData come
 * from the repository, cast to mutable. Tapping an option image opens a full-screen viewer over
 * all option pictures.
 */
package com.evvitia.notch.ui.vote

import android.arch.lifecycle.MutableLiveData
import android.graphics.Rect
import android.view.View
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.VoteOption
import com.evvitia.notch.api.VoteResponseModel
import com.evvitia.notch.api.VoteResultResponseModel
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.Photo
import com.evvitia.notch.repository.post.VoteRepository
import com.evvitia.notch.ui.imageviewer.ImageViewerActivity
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import io.reactivex.Flowable

class VoteDetailViewModel(
    postId: Int,
    val voteRepository: VoteRepository) :
        PostBaseViewModel(postId, voteRepository) {
    /**
     * The one backing set; the same instance is reassigned to selectedOptionsLiveData after each
     * change.
     */
    private val selectedOptions: MutableSet<Int> = HashSet()

    val responseLiveData: MutableLiveData<BaseV3Response<VoteResponseModel>> =
            (voteRepository.getResponseLiveData(postId)
                    as MutableLiveData<BaseV3Response<VoteResponseModel>>)
    val selectedOptionsLiveData: MutableLiveData<Set<Int>> = MutableLiveData<Set<Int>>().apply {
        value = selectedOptions
    }
    val voteResultResponseLiveData: MutableLiveData<VoteResultResponseModel> =
                (voteRepository.getVoteResultLiveData() as MutableLiveData<VoteResultResponseModel>)

    /**
     * Example: single choice with {3} selected; tapping 5 clears and gives {5}; tapping 5 again
     * gives {}.
     */
    fun onOptionClick(view: View, option: VoteOption) {
        val optionId = option.id
        if (selectedOptions.contains(optionId)) {
            // remove the option whatever it is multi or not
            selectedOptions.remove(optionId)
        } else {
            // if it is not mutli, clear others.
            val value = responseLiveData.value
            // If the response hasn't loaded yet, nothing is cleared, so several ids can accumulate
            // even on a single-choice vote.
            if (value != null) {
                value.response?.showInfo?.apply {
                    if (!multi) {
                        selectedOptions.clear()
                    }
                }
            }
            selectedOptions.add(optionId)
        }

        // Setting the value, even to the same set, makes LiveData notify observers.
        selectedOptionsLiveData.value = selectedOptions
    }

    fun onConfirmClick(view: View) {
        // The LiveData value is the selectedOptions set itself, so this submits the current
        // selection.
        voteRepository.submitVote(postId, selectedOptionsLiveData.value)
    }

    fun clearOptions() {
        selectedOptions.clear()
        selectedOptionsLiveData.value = selectedOptions
    }

    fun onOptionImageClick(view: View, option: VoteOption) {
        val value = responseLiveData.value
        value?.response?.options?.apply {
            val index = indexOf(option)
            // indexOf relies on VoteOption equality; -1 means the option isn't in the loaded list,
            // and nothing opens.
            if (index > -1) {
                openPicturePreview(view, this, index)
            }
        }
    }

    /**
     * Builds one bounds rect per option from the clicked view. A wide rect is squared to its
     * width, growing upward when its bottom is in the top half of the screen. Example: 300x200
     * with bottom 400 below the half mark gives top 100.
     */
    private fun openPicturePreview(view: View, list: List<VoteOption>, index: Int) {
        val size: Int = list.size
        var originalBounds = ArrayList<Rect>()
        for (i in 0 until size) {
            val bounds = Rect()
            view.getGlobalVisibleRect(bounds)
            if (bounds.width() > bounds.height()) {
                if (bounds.bottom < DeviceInfoManager.getInstance().SCREEN_HEIGHT_AVAILABLE / 2) {
                    bounds.top = bounds.bottom - bounds.width()
                } else {
                    bounds.bottom = bounds.top + bounds.width()
                }
            }

            originalBounds.add(bounds)
        }
        val photos = ArrayList<Photo>()

        // With no scheduler this runs synchronously, so photos is filled before the viewer starts.
        Flowable.fromIterable(list)
                .map({ Photo(0, it.optionPic, it.optionPic, 0, 0) })
                .subscribe({ photos.add(it) })

        val shareInfo = responseLiveData.value?.response?.post?.share

        // The share text is empty when the post carries no share info.
        val shareText = if (shareInfo != null)
            "#\u597d\u5947\u602a# ${shareInfo.title}\n${shareInfo.url}"
        else ""
        ImageViewerActivity.start(view.context, photos, index, originalBounds, shareText, true)
    }
}
