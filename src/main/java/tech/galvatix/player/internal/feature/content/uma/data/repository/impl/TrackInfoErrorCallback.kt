/*
 * Reports each track-info failure to the interactor output as an UmaErrorType with 1 as the first
 * code and a true flag. The second code is 0 for a bad response, 1 for parsing, 2 for a timeout
 * and 3 for other errors.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.pub.model.UmaErrorType

internal class TrackInfoErrorCallback(
    private val output: UmaInteractorOutput
) : EndpointErrorCallback {

    /**
     * Only this case forwards the HTTP status code, which is null when no response arrived.
     */
    override fun onBadResponse(response: Response?, message: String) {
        output.onFetchError(
            UmaErrorType(
                1,
                0,
                true,
                message,
                response?.code
            )
        )
    }

    override fun onParsingError() {
        output.onFetchError(
            UmaErrorType(
                1,
                1,
                true
            )
        )
    }

    override fun onTimeout(message: String) {
        output.onFetchError(
            UmaErrorType(
                1,
                2,
                true,
                message
            )
        )
    }

    /**
     * The throwable itself is not forwarded to the output.
     */
    override fun onError(t: Throwable) {
        output.onFetchError(
            UmaErrorType(
                1,
                3,
                true
            )
        )
    }

}
