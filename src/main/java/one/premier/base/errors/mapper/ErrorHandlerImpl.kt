/*
 * Turns a throwable into a user-facing message and a list of error actions. handleWithMessage asks
 * the injected ErrorMessageMapper list in order, keeps the first non-null text, falls back to the
 * localized unknown-error string, and logs in either case. mapError defers to the injected
 * ErrorActionMapper; when that returns null, it builds a retry action and, in some cases, a
 * go-to-downloads action. Every collaborator comes from Koin as a Lazy value, so each is resolved
 * only when a method first needs it.
 */
package one.premier.base.errors.mapper

import android.content.Context
import androidx.annotation.StringRes
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.R
import one.premier.base.errors.isNetworkConnectivityError
import one.premier.base.errors.isNetworkUnavailableWithProfileConfigError
import one.premier.base.errors.models.ErrorActionTags
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.logger.Logger
import org.koin.java.KoinJavaComponent

/**
 * shouldHandleDownloadAction only controls whether mapError may add the downloads action. It has
 * no effect on messages.
 */
internal class ErrorHandlerImpl(private val shouldHandleDownloadAction: Boolean) : IErrorHandler {

    private fun getResourceString(@StringRes resId: Int): String = contextLazy.value.getString(resId)

    // IErrorHandler

    override fun handleWithMessage(error: Throwable?, source: String): String {
        val errorMessageUnknown = getResourceString(R.string.error_unknown)
        val errorMessage =
            errorMessageMappersLazy.value.firstNotNullOfOrNull { it.map(error) } ?: errorMessageUnknown

        // The check compares text. A mapper that returns the same string as the unknown message is
        // therefore also logged as an unknown error.
        if (errorMessage == errorMessageUnknown) {
            Logger.unknownError(source, error)
        } else {
            // If a mapper supplied a message but the error is null, nothing is logged.
            error?.let {
                Logger.createLogger(source).error(it)
            }
        }
        return errorMessage
    }

    override fun mapError(error: Throwable?): List<ErrorAction> {
        return errorActionMapperLazy.value.map(error) ?: run {
            val networkIsConnected = connectivityStateLazy.value.isNetworkConnected()
            val isNetworkError =
                isNetworkConnectivityError(error, networkIsConnected) || isNetworkUnavailableWithProfileConfigError(error, networkIsConnected)

            // Child profiles get a different retry title resource.
            val retryActionTitle = getResourceString(
                if (credentialHolderLazy.value.isCurrentProfileChild) R.string.action_retry_attempt else R.string.action_retry
            )
            val retryAction = ErrorAction(retryActionTitle, ErrorActionTags.RETRY)

            val goToDownloadsAction = ErrorAction(getResourceString(R.string.action_go_to_downloads), ErrorActionTags.DOWNLOADS)

            // Retry always comes first. Downloads is added only when the flag is set, the profile
            // is not a child's, and the error counts as a network error. For example, flag true
            // with an adult profile and a network error gives [retry, downloads]; any false
            // condition gives [retry].
            listOfNotNull(
                retryAction,
                goToDownloadsAction.takeIf { shouldHandleDownloadAction && !credentialHolderLazy.value.isCurrentProfileChild && isNetworkError },
            )
        }
    }

    // lazy
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().inject()
    private val credentialHolderLazy: Lazy<CredentialHolder> = KoinJavaComponent.getKoin().inject()
    private val connectivityStateLazy: Lazy<ConnectivityStateFeature> = KoinJavaComponent.getKoin().inject()
    private val errorMessageMappersLazy: Lazy<List<ErrorMessageMapper>> = KoinJavaComponent.getKoin().inject()
    private val errorActionMapperLazy: Lazy<ErrorActionMapper> = KoinJavaComponent.getKoin().inject()
}
