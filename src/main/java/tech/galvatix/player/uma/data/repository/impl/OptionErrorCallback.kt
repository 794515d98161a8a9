/*
 * Reports every option fetch failure (bad status, parse failure, timeout or other error) to the
 * interactor output as an UmaErrorType, with a distinct second argument for each kind of failure.
 */
package tech.galvatix.player.uma.data.repository.impl

import okhttp3.Response
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput

internal class OptionErrorCallback(private val output: UmaInteractorOutput) :
    EndpointErrorCallback {

    /**
     * httpResponseCode stays null when no response is passed, because the callback parameter
     * defaults to null.
     */
    override fun onBadResponse(response: Response?) {
        output.onFetchError(
            UmaErrorType(
                0,
                0,
                true,
                httpResponseCode = response?.code(),
            )
        )
    }

    override fun onParsingError() {
        output.onFetchError(UmaErrorType(0, 1, true))
    }

    override fun onTimeout() {
        output.onFetchError(UmaErrorType(0, 2, true))
    }

    override fun onError(t: Throwable) {
        output.onFetchError(UmaErrorType(0, 3, true))
    }
}
