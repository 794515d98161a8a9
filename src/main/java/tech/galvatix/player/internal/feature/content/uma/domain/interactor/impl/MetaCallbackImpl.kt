/*
 * Response callback for meta requests that forwards the type id to the output as MetaInfo and
 * ignores lock screens.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.MetaResponse
import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo

internal class MetaCallbackImpl(
    private val output: UmaInteractorOutput
) : ResponseCallback<MetaResponse> {

    /**
     * Nothing is reported when the type or its id is null, so the output then gets no
     * onMetaFetched call.
     */
    override fun onSuccess(model: MetaResponse) {
        model.type?.id?.let {
            val metaInfo = MetaInfo(it.toInt())
            output.onMetaFetched(metaInfo)
        }
    }

    // Lock screens are ignored for meta requests
    override fun onLock(lock: LockScreen) = Unit
}
