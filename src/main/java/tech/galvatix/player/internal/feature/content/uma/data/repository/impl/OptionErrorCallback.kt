/*
 * Turns each kind of failure of the options request into a critical UmaErrorType in category 0 and
 * passes it to output.onFetchError. The type tells the failures apart: 0 for a bad response, 1 for
 * a parsing error, 2 for a timeout and 3 for a transport error.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import okhttp3.Response
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.pub.model.UmaErrorType

internal class OptionErrorCallback(private val output: UmaInteractorOutput) : EndpointErrorCallback {

    override fun onError(t: Throwable) {
        UmaErrorType(
            category = 0,
            type = 3,
            isCritical = true).let(output::onFetchError)
    }

    override fun onParsingError() {
        UmaErrorType(
            category = 0,
            type = 1,
            isCritical = true).let(output::onFetchError)
    }

    override fun onBadResponse(response: Response?, message: String) {
        // Only this case carries the HTTP status; code is null when there was no response.
        UmaErrorType(
            category = 0,
            type = 0,
            isCritical = true,
            message = message,
            code = response?.code).let(output::onFetchError)
    }

    override fun onTimeout(message: String) {
        // A timeout carries the descriptive message but no status code.
        UmaErrorType(
            category = 0,
            type = 2,
            isCritical = true,
            message = message).let(output::onFetchError)
    }
}
