/*
 * Turns every failure of the meta request into the same call, onMetaFetched(null). A transport
 * error, timeout, bad HTTP status and unparsable body are not told apart, and their details are
 * dropped.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import okhttp3.Response
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput

internal class MetaInfoErrorCallback(private val output: UmaInteractorOutput) : EndpointErrorCallback {

    override fun onError(t: Throwable) {
        output.onMetaFetched(null)
    }

    override fun onParsingError() {
        output.onMetaFetched(null)
    }

    override fun onBadResponse(response: Response?, message: String) {
        output.onMetaFetched(null)
    }

    override fun onTimeout(message: String) {
        output.onMetaFetched(null)
    }
}
