package com.evvitia.notch.ui.main.exploration

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3ExplorationResponseModel

import io.reactivex.functions.Function

/**
 * Reruns the first exploration request after a failed refresh, blocking on the io thread it is
 * subscribed on; a failure reaches ExplorationErrorConsumer.
 */
internal object ExplorationRequestMapper : Function<Unit, BaseV3Response<V3ExplorationResponseModel>> {
    override fun apply(t: Unit): BaseV3Response<V3ExplorationResponseModel> =
            QNotchApi.getInstance().explorations().blockingFirst()
}
