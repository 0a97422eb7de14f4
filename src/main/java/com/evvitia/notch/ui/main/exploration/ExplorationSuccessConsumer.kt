package com.evvitia.notch.ui.main.exploration

import android.view.View

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3ExplorationResponseModel

import io.reactivex.functions.Consumer

/**
 * The server answers again, so the list is refreshed through the view model, which stores the
 * rows and banners.
 */
internal class ExplorationSuccessConsumer(private val fragment: ExplorationFragment)
    : Consumer<BaseV3Response<V3ExplorationResponseModel>> {

    override fun accept(response: BaseV3Response<V3ExplorationResponseModel>) {
        // The view may be gone by the time the retry answers.
        if (fragment.view == null) return
        fragment.binding.errorView.visibility = View.GONE
        fragment.viewModel.refresh()
    }
}
