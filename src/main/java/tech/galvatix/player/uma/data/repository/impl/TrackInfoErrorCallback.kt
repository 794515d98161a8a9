/*
 * Reports each track-info failure kind to the interactor output as a fatal error. Every error
 * shares one domain code, and each failure kind has its own type code. Only bad responses also
 * carry the HTTP status code.
 */
package tech.galvatix.player.uma.data.repository.impl

import okhttp3.Response
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput

/**
 * Implementation of errorCallback for data loading & parsing error cases
 */
internal class TrackInfoErrorCallback(
    private val output: UmaInteractorOutput
) : EndpointErrorCallback {

    override fun onBadResponse(response: Response?) {
        // This is null when no response object was passed, so the error then has no HTTP code.
        val httpCode = response?.code()
        output.onFetchError(
            UmaErrorType(
                domain = 1,
                type = 0,
                isFatal = true,
                httpCode = httpCode
            )
        )
    }

    override fun onTimeout() {
        output.onFetchError(
            UmaErrorType(
                domain = 1,
                type = 2,
                isFatal = true
            )
        )
    }

    override fun onParsingError() {
        output.onFetchError(
            UmaErrorType(
                domain = 1,
                type = 1,
                isFatal = true
            )
        )
    }

    /**
     * The throwable is not passed on, so the output only gets the error type and none of the
     * cause.
     */
    override fun onError(t: Throwable) {
        output.onFetchError(
            UmaErrorType(
                domain = 1,
                type = 3,
                isFatal = true
            )
        )
    }
}
