/*
 * Turns a throwable into a user-facing message from Android string resources. Context and
 * connectivity state come lazily from Koin, so the mapper is built with no arguments. Matching
 * runs in priority order: specific exception types first, then a class-name check, then the shared
 * network classifier, then the remaining types. Anything unmatched falls back to the unknown-error
 * text, including a null error while online.
 */
package one.premier.base.errors.mapper

import android.content.Context
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import one.premier.base.errors.R
import one.premier.base.errors.isNetworkConnectivityError
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.core.connectivity.ConnectivityStateFeature
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.net.ProtocolException
import javax.net.ssl.SSLHandshakeException

class BaseErrorMessageMapper : ErrorMessageMapper {

    companion object {
        @Deprecated("https://team.example/blog/62589")
        const val STREAM_RESET_EXCEPTION_NAME = "StreamResetException"
    }

    /**
     * Both delegates resolve on first use through the global Koin instance, which must be started
     * before map is called.
     */
    private val connectivityFeature by KoinJavaComponent.getKoin().inject<ConnectivityStateFeature>()
    private val context by KoinJavaComponent.getKoin().inject<Context>()

    override fun map(error: Throwable?): String {
        val unknownError = context.getString(R.string.error_unknown)
        // A null error is reported as a connection problem only when offline.
        if (error == null) {
            if (!connectivityFeature.isNetworkConnected()) {
                return context.getString(R.string.error_network_connection)
            }
        } else {
            when (error) {
                is ServiceUnavailableException -> {
                    return context.getString(R.string.error_server_unavailable)
                }

                is ApiException -> {
                    val errorText = error.message ?: unknownError
                    // An ApiException with an empty message falls through to the unknown-error
                    // text.
                    if (errorText.isNotEmpty()) return errorText
                }

                is ProtocolException -> return context.getString(R.string.error_subscription)

                is SSLHandshakeException -> return context.getString(R.string.error_loading)

                else -> {
                    // This compares the simple class name rather than the type, so any class with
                    // that name qualifies.
                    if (error::class.simpleName == STREAM_RESET_EXCEPTION_NAME) {
                        return context.getString(R.string.error_loading)
                    }

                    // This runs before the IOException branch below, so an IOException while
                    // offline yields the connection message rather than the unknown one.
                    if (isNetworkConnectivityError(error, connectivityFeature.isNetworkConnected())) {
                        return context.getString(R.string.error_network_connection)
                    }

                    when (error) {
                        is IOException -> return unknownError
                        is IllegalAccessException -> return context.getString(gpm.tnt_premier.uikit.R.string.disable_promocode_activation)
                        is OutOfMemoryError -> return context.getString(R.string.error_memory)
                        is GetProfileConfigError -> {
                            if (!connectivityFeature.isNetworkConnected()) {
                                return context.getString(R.string.error_network_connection)
                            }
                            return context.getString(gpm.tnt_premier.uikit.R.string.error_get_data_about_tabs)
                        }
                    }
                }
            }
        }

        return unknownError
    }
}
