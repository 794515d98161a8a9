/*
 * Sets the contract for turning a Throwable into user-facing actions and messages. Implementers
 * supply the default message, connectivity, mapError and handleWithMessage, and the shared logic
 * finds connection failures and logs errors.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import one.premier.logger.Logger

@Stable
interface ErrorHandler {

    val defaultMessage: String
    val isConnectedToNetwork: Boolean
    val buttonWidthPx: Int? get() = null

    fun mapError(error: Throwable?): List<Action>

    /**
     * A plain IOException counts only when the device is offline. Timeouts, unresolved hosts and
     * refused connections count even when online, so a SocketTimeoutException with
     * isConnectedToNetwork true still returns true.
     */
    fun isConnectionIssuesError(error: Throwable?): Boolean {
        return (error is IOException && !isConnectedToNetwork) ||
                error is SocketTimeoutException ||
                error is UnknownHostException ||
                error is ConnectException
    }

    fun logError(error: Throwable?, source: String, errorMessage: String, unknownErrorText: String) {
        // A message equal to the unknown-error text goes to unknownError even when error is null.
        // Otherwise only a non-null error is logged.
        if (errorMessage == unknownErrorText) {
            Logger.unknownError(source, error)
        } else if (error != null) {
            Logger.createLogger(source).error(error)
        }
    }

    fun handleWithMessage(error: Throwable?, source: String, defaultMessage: String = this.defaultMessage): String

    @StabilityInferred(parameters = 1)
    object ErrorActions {
        const val RETRY = "retry"
        const val DOWNLOADS = "downloads"

    }
    @StabilityInferred(parameters = 0)
    data class Action(val text:String, val tag:String = "", val params: Map<String, String>? = null)


    companion object {
        const val PARAM_PRODUCT_ID = "product_id"
    }
}
