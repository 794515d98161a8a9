package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import javax.inject.Inject
import one.premier.base.errors.R
import one.premier.features.handheld.domain.entity.error.ErrorNetworkConnection
import one.premier.handheld.Injector
import one.premier.systemdata.DeviceData
import toothpick.Toothpick

/**
 * Turns errors into the text shown to the user and into the actions offered beside it: retry, and
 * for adult profiles on a connection failure, the downloads. Built by its toothpick factory (fields
 * filled by the member injector) or directly, in which case the fields come from the app scope on
 * first use.
 */
open class ErrorHandlerImpl @Inject constructor(
    protected val resourceManager: ResourceManager,
) : ErrorHandler {

    @Inject
    lateinit var deviceData: DeviceData

    @Inject
    lateinit var credentialHolder: CredentialHolder

    /** False leaves the downloads action out. */
    var showDownloadsButton: Boolean = true

    /** False stops connection failures being told apart from other errors. */
    var checkNetwork: Boolean = true

    override val defaultMessage: String
        get() = resourceManager.getString(R.string.error_unknown)

    override val isConnectedToNetwork: Boolean
        get() = injected().deviceData.isConnectedToNetwork

    override fun mapError(error: Throwable?): List<ErrorHandler.Action> {
        val isChild = injected().credentialHolder.isCurrentProfileChild
        val retry = ErrorHandler.Action(
            resourceManager.getString(if (isChild) R.string.action_retry_attempt else R.string.action_retry),
            ErrorHandler.ErrorActions.RETRY,
        )
        val downloads = ErrorHandler.Action(
            resourceManager.getString(R.string.action_go_to_downloads),
            ErrorHandler.ErrorActions.DOWNLOADS,
        )
        return listOfNotNull(
            retry,
            downloads.takeIf { showDownloadsButton && !isChild && isConnectionError(error) },
        )
    }

    fun handleWithMessage(error: Throwable?): String = handleWithMessage(error, TAG)

    override fun handleWithMessage(error: Throwable?, source: String, defaultMessage: String): String {
        val message = when {
            isConnectionError(error) -> resourceManager.getString(R.string.error_network_connection)
            error is ServiceUnavailableException -> resourceManager.getString(R.string.error_server_unavailable)
            error is ApiException && !error.message.isNullOrBlank() -> error.message.orEmpty()
            else -> defaultMessage
        }
        logError(error, source, message, this.defaultMessage)
        return message
    }

    private fun isConnectionError(error: Throwable?): Boolean =
        error is ErrorNetworkConnection || checkNetwork && isConnectionIssuesError(error)

    private fun injected(): ErrorHandlerImpl {
        if (!::deviceData.isInitialized || !::credentialHolder.isInitialized) {
            Toothpick.inject(this, Injector.scope)
        }
        return this
    }

    private companion object {
        const val TAG = "ErrorHandler"
    }
}
