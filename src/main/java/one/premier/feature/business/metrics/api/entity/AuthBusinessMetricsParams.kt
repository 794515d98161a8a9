/*
 * Business metrics parameters for authentication flows, with the entity fixed to AUTH. The
 * companion object provides message constants that callers pass in as text, a factory for server
 * errors built from an ApiException, and a factory for success events. Unlike the promocode
 * factories, neither one substitutes a default description.
 */
package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.objects.ApiException

class AuthBusinessMetricsParams(
    cause: Cause,
    messageCode: Int,
    messageType: MessageType,
    message: String,
    messageDescription: String
) : BusinessMetricsParams(
    cause,
    messageCode,
    messageType,
    message,
    messageDescription,
    Entity.AUTH
) {
    companion object {
        const val SMART_REGISTER_ERROR_MESSAGE = "Ошибка получения кода для активации смарт устройства"
        const val SMART_CHECK_ERROR_MESSAGE = "Ошибка получения статуса активации смарт устройства"
        const val CHECK_OTP_ERROR_MESSAGE = "Ошибка авторизации при проверке OTP кода"
        const val REQUEST_OTP_ERROR_MESSAGE = "Ошибка флоу авторизации при попытке запросить OTP код"
        const val GID_AUTHORISATION_ERROR_MESSAGE = "Ошибка авторизации GID SSO Redirect"
        const val GID_AUTHENTICATION_SUCCESSFUL_MESSAGE = "Флоу авторизации GID SSO Redirect успешно завершен"
        const val AUTHENTICATION_ERROR_MESSAGE = "Ошибка при авторизации"
        const val AUTHENTICATION_SUCCESSFUL_MESSAGE = "Флоу авторизации успешно завершен"

        /**
         * Takes the code directly from the exception. The message falls back to
         * AUTHENTICATION_ERROR_MESSAGE when nullIfBlank yields null, and the description is used
         * exactly as passed.
         */
        fun buildServerError(error: ApiException, messageDescription: String) = AuthBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = error.code,
            messageType = MessageType.ERROR,
            message = error.message.nullIfBlank() ?: AUTHENTICATION_ERROR_MESSAGE,
            messageDescription = messageDescription
        )

        /**
         * Reports success with a CLIENT cause, whereas the promocode success uses SERVER. The code
         * is 200, and the caller's text fills both the message and the description.
         */
        fun buildSuccess(message: String) = AuthBusinessMetricsParams(
            cause = Cause.CLIENT,
            messageCode = 200,
            messageType = MessageType.SUCCESS,
            message = message,
            messageDescription = message
        )
    }
}
