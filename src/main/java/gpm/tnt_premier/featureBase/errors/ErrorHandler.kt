/*
 * Logs any throwable and turns it into one user-facing string passed to a callback. Specific
 * network errors map to fixed string resources. User, payment and app errors take their text from
 * the error itself or from ErrorMessages, and may produce no message at all. Anything else,
 * including null, gets a fallback string.
 */
package gpm.tnt_premier.featurebase.errors

import apperrors.AppError
import errormessages.ErrorMessages
import gpm.tnt_premier.domain.entity.error.NetworkError
import gpm.tnt_premier.domain.entity.error.UserError
import javax.inject.Inject
import logging.ErrorLogger
import resources.AppResources

class ErrorHandler
@Inject
constructor(
    private val resourceManager: AppResources,
) {
    // Logs the error and maps it with an empty listener, so no message reaches the user.
    fun handle(error: Throwable) {
        mapErrorToMessage(error) {}
    }

    fun mapErrorToMessage(
        throwable: Throwable?,
        messageListener: (String) -> Unit,
    ) {
        ErrorLogger.instance.log(throwable)
        // Branches are checked from top to bottom, so a throwable that matches several types gets
        // the first match. A null throwable fails every is-check and ends in else.
        when (throwable) {
            is NetworkError.ServerError -> {
                messageListener.invoke(
                    resourceManager.getString(com.gpm.tnt_premier.factoryproviders.R.string.service_unavailable),
                )
            }

            is NetworkError.AuthValidateUserDataError -> {
                messageListener.invoke(
                    resourceManager.getString(com.gpm.tnt_premier.factoryproviders.R.string.login_screen_something_wrong),
                )
            }

            is NetworkError.NetworkConnectionError -> {
                messageListener.invoke(
                    resourceManager.getString(com.gpm.tnt_premier.factoryproviders.R.string.check_internet_connection),
                )
            }

            is UserError -> {
                // When ErrorMessages returns null, the listener is never called.
                ErrorMessages.getUserErrorMessage(throwable, resourceManager)
                    ?.let { messageListener.invoke(it) }
            }

            is NetworkError.PaymentError -> {
                // Uses the exception's own message text, and skips the listener when that text is
                // null.
                throwable.message?.let { messageListener.invoke(it) }
            }

            is AppError -> {
                ErrorMessages
                    .getAppErrorMessage(throwable, resourceManager)
                    ?.let { messageListener.invoke(it) }
            }

            else -> {
                // Fallback string looked up by a fixed numeric resource id.
                messageListener.invoke(
                    resourceManager.getString(2132083333),
                )
            }
        }
    }
}
