/*
 * Turns throwables into a user-facing message and a list of recovery actions for ErrorHandler
 * callers. getErrorMessage logs the error and unwraps a composite one. It then checks connectivity
 * exceptions before mapping known domain error types to string resources, and falls back to a
 * generic unknown-error text. getErrorActions offers one retry action, except for missing
 * entitlements, which gets none. disableNetworkCheck switches the connectivity check off for this
 * instance, after which those exceptions fall through to the type mapping.
 */
package one.premier.presentationlayer.fragments

import access.AccessError
import android.content.Context
import errors.ErrorMessages
import failures.AppException
import gpm.tnt_premier.domain.entity.error.NetworkError
import gpm.tnt_premier.domain.entity.error.UserError
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import logging.Logger
import network.NetworkMonitor
import one.premier.R
import resources.ResourceManager
import toothpick.Toothpick
import gpm.tnt_premier.uikit.R as uikitR

class ErrorHandlerImpl @Inject constructor(
    protected val context: Context
): ErrorHandler {

    /**
     * Both helpers are built on first use from the constructor's context.
     */
    protected val resourceManager by lazy { ResourceManager(context) }
    private val networkMonitor by lazy { NetworkMonitor(context) }

    private var networkCheckEnabled: Boolean = true

    /**
     * Members are injected from "app scope" while the object is being constructed.
     */
    init {
        Toothpick.inject(this, Toothpick.openScope("app scope"))
    }

    private val logger = Logger("ErrorHandler")

    fun disableNetworkCheck() {
        networkCheckEnabled = false
    }

    override fun getErrorActions(throwable: Throwable?): List<ErrorHandler.ErrorAction> {
        // Missing entitlements yields an empty list. Every other throwable, null included, yields
        // one action labelled with the retry string and carrying the id "retry".
        if (throwable is AccessError.EntitlementsMissing) return emptyList()
        return listOf(
            ErrorHandler.ErrorAction(
                context.getString(uikitR.string.error_action_retry),
                "retry"
            )
        )
    }

    override fun getErrorMessage(defaultMessage: String, throwable: Throwable?): String {
        if (throwable != null) {
            logger.error(throwable)
        }
        // A composite error is reported by its first cause
        val exception = if (throwable is Se.a_2) {
            throwable.b().first()
        } else throwable
        // This runs before the type mapping. A plain IOException counts as a connection problem
        // only when the monitor reports no connection. SocketTimeoutException and
        // UnknownHostException count regardless. So a timeout while online still gives the
        // network-connection text.
        if (networkCheckEnabled &&
            (exception is IOException && !networkMonitor.isConnected() ||
                exception is SocketTimeoutException ||
                exception is UnknownHostException)) {
            return resourceManager.getString(R.string.error_network_connection)
        }
        // The first matching branch wins. A null exception reaches else and gives the
        // unknown-error text.
        return when (exception) {
            is NetworkError.ServerError -> resourceManager.getString(R.string.error_server)
            is NetworkError.AuthValidateUserDataError -> resourceManager.getString(R.string.error_profile_unauthorized)
            is NetworkError.NetworkConnectionError -> resourceManager.getString(R.string.error_network_connection)
            is UserError -> ErrorMessages.userErrorMessage(exception, resourceManager)
            is NetworkError.PaymentError -> exception.message
            is AppException -> ErrorMessages.appErrorMessage(exception, resourceManager)
            is AccessError.EntitlementsMissing -> context.getString(uikitR.string.error_all_entitlements_missing_title)
            is AccessError.NoProfile -> context.getString(uikitR.string.error_availability_without_profile_title)
            else -> context.getString(R.string.error_unknown)
        }
    }
}
