/*
 * Turns any throwable into a user-facing message string and logs it. The handle overloads all
 * funnel into handleWithMessage. It picks a string resource or the error's own text by error type,
 * falls back to the caller's default or the generic unknown-error text, then passes the result to
 * logError. Context and ConnectivityManager are fetched from the Injector lazily on first use, so
 * both must be registered before the first message is built.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.error

import android.content.Context
import gpm.tnt_premier.features.downloads.R
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.objects.player.ErrorRestriction
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException
import one.premier.base.injector.Injector
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager
import one.premier.features.handheld.domain.entity.error.ErrorNetworkConnection
import one.premier.features.handheld.domain.entity.error.ErrorOcServer
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import one.premier.features.handheld.domain.entity.error.ErrorUser
import one.premier.logger.Logger

class ErrorHandler {

    private val contextLazy = lazy {
        Injector.inject(null, Context::class.java)
    }
    private val context get() = contextLazy.value

    private val connectivityManagerLazy = lazy {
        Injector.inject(null, ConnectivityManager::class.java)
    }
    private val connectivityManager get() = connectivityManagerLazy.value

    companion object {
        object ErrorActions {
            const val DOWNLOADS = "downloads"
        }
    }

    fun handle(error: Throwable?) {
        handle(error) {
        }
    }

    fun handle(error: Throwable?, messageListener: (String) -> Unit = {}) {
        // The default is the generic unknown-error text, so errors that reach a fallback branch
        // end up logged as unknown.
        handle(error, decryptDefault(context), messageListener)
    }

    fun handle(error: Throwable?, defaultMessage: String, messageListener: (String) -> Unit = {}) {
        // The listener is not called when the resolved message is empty.
        handleWithMessage(error, "ErrorHandler", defaultMessage).let { message ->
            if (message.isNotEmpty()) messageListener(message)
        }
    }

    fun handleWithMessage(error: Throwable?, source: String, defaultMessage: String): String {
        val unknownError = decryptDefault(context)
        // An empty default falls back to the unknown-error text. For example, handleWithMessage(e,
        // src, "") with an unmatched e returns that text and logs e as unknown.
        val messageError = defaultMessage.ifEmpty { unknownError }

        val errorMessage = when (error) {
            is ServiceUnavailableException -> context.getString(R.string.error_server_unavailable)

            is ApiException -> error.getMessageOrDefault(messageError)

            is IOException -> when {
                // Connection checks run first, so a StreamResetException thrown while the network
                // is down gets the network message, not the loading error.
                isConnectionIssuesError(error) -> context.getString(R.string.error_network_connection)
                error is StreamResetException || error is SSLHandshakeException -> context.getString(R.string.loading_error)
                else -> messageError
            }

            is ErrorNetworkConnection -> context.getString(R.string.error_network_connection)

            is ErrorOcServer -> error.decrypt(context)

            is ErrorUser -> error.decrypt(context)

            is ErrorPayment -> error.decrypt(context)

            is ErrorRestriction -> error.decrypt(context)

            else -> messageError
        }

        logError(error, source, errorMessage, unknownError)

        return errorMessage
    }

   fun logError(error: Throwable?, source: String, errorMessage: String, unknownErrorText: String) {
        when {
            // Matching is by text, so any message equal to the unknown-error string goes to
            // Logger.unknownError, even when error is null. This includes one produced by a
            // decrypt fallback. Other messages are logged only for a non-null error, so a null
            // error with a custom default is not logged at all.
            errorMessage == unknownErrorText -> Logger.unknownError(source, error)
            error != null -> Logger.createLogger(source).error(error)
        }
    }

    // A missing network counts for both kinds; timeouts and failed lookups or connects only for I/O errors
    fun isConnectionIssuesError(error: Throwable?): Boolean =
        if (error is ErrorNetworkConnection) {
            // For ErrorNetworkConnection only the live network state decides; the error's own
            // details play no part.
            !connectivityManager.isNetworkAvailable()
        } else {
            error is IOException && (
                !connectivityManager.isNetworkAvailable()
                    || error is SocketTimeoutException
                    || error is UnknownHostException
                    || error is ConnectException
                )
        }
}
