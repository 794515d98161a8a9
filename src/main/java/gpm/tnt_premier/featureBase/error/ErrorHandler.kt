package gpm.tnt_premier.featureBase.error

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import javax.inject.Inject
import one.premier.base.errors.R
import one.premier.base.errors.isNetworkConnectivityError
import one.premier.base.errors.models.ErrorActionTags
import one.premier.logger.Logger
import one.premier.systemdata.DeviceData

/**
 * Turns errors into the text shown to the user and into processing states with a retry action,
 * and logs them. An error the text cannot be found for shows the unknown-error text.
 */
class ErrorHandler @Inject constructor(
    private val resourceManager: ResourceManager,
) {

    /** Injected by toothpick after construction; tells whether the device is online. */
    @Inject
    lateinit var deviceData: DeviceData

    /** What [onChannelException] turns a connection failure into. */
    class InternetConnectionChannelException(cause: Throwable) : Exception(cause)

    fun handle(error: Throwable?, messageListener: (String) -> Unit = {}) {
        messageListener(handleWithMessage(error))
    }

    fun proceed(error: Throwable?, messageListener: (String) -> Unit = {}) {
        handle(error, messageListener)
    }

    fun proceedAndConvert(error: Throwable?): String = handleWithMessage(error)

    fun onException(error: Throwable?) {
        handle(error)
    }

    /**
     * A connection failure comes back as [InternetConnectionChannelException]; any other error
     * comes back as it is. A failed config load at start also runs [onFinchLoadError], which
     * offers the user a retry or an update.
     */
    fun onChannelException(
        error: Throwable,
        requestType: RequestType,
        onFinchLoadError: () -> Unit = {},
    ): Throwable {
        if (requestType == RequestType.CONFIGS_INIT) {
            onFinchLoadError()
        }
        return if (isConnectionError(error)) InternetConnectionChannelException(error) else error
    }

    /**
     * The text for [error], logged under [TAG]. [defaultMessage] stands for errors that have no
     * text of their own; when empty, the unknown-error text does.
     */
    fun handleWithMessage(error: Throwable?, defaultMessage: String = ""): String {
        val unknownError = resourceManager.getString(R.string.error_unknown)
        val message = when {
            isConnectionError(error) -> resourceManager.getString(R.string.error_network_connection)
            error is ServiceUnavailableException -> resourceManager.getString(R.string.error_server_unavailable)
            error is ApiException && !error.message.isNullOrBlank() -> error.message.orEmpty()
            else -> defaultMessage.ifEmpty { unknownError }
        }
        if (message == unknownError) {
            Logger.unknownError(TAG, error)
        } else if (error != null) {
            Logger.createLogger(TAG).error(error)
        }
        return message
    }

    /** An error state with the error's text and a retry action. */
    fun mapInitError(error: Throwable?): ProcessingState.Error =
        ProcessingState.Error(
            handleWithMessage(error),
            ProcessingState.Error.Action(resourceManager.getString(R.string.action_retry), ErrorActionTags.RETRY),
        )

    fun handleError(error: Throwable?): ProcessingState.Error = mapInitError(error)

    /** Runs [onRetry] when the retry action of an error state was chosen. */
    fun onErrorAction(action: ProcessingState.Error.Action, onRetry: () -> Unit) {
        if (action.tag == ErrorActionTags.RETRY) {
            onRetry()
        }
    }

    private fun isConnectionError(error: Throwable?): Boolean =
        isNetworkConnectivityError(error, deviceData.isConnectedToNetwork)

    private companion object {
        const val TAG = "ErrorHandler"
    }
}
