/*
 * Builds the metrics parameters for the continue-watching shelf and always fixes the entity to
 * Entity.VIEW_HISTORY, so callers only choose between the error factory and the success factory
 * below.
 */
package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.objects.ApiException
import java.net.HttpURLConnection

class ContinueWatchingBusinessMetricsParams(
    cause: Cause,
    messageCode: Int,
    messageType: MessageType,
    message: String,
    messageDescription: String,
) : BusinessMetricsParams(
    cause = cause,
    messageCode = messageCode,
    messageType = messageType,
    message = message,
    messageDescription = messageDescription,
    entity = Entity.VIEW_HISTORY,
) {

    companion object {
        const val CONTINUE_WATCHING_ERROR_TITLE = "Ошибка показа полки \"Продолжить просмотр\""
        const val CONTINUE_WATCHING_SUCCESS_TITLE = "Полка \"Продолжить просмотр\" успешно показана пользователю"

        /**
         * The error may be null. An ApiException supplies its own code, while anything else,
         * including null, gets 500. The message falls back to CONTINUE_WATCHING_ERROR_TITLE when
         * nullIfBlank returns null for the error's message.
         */
        fun buildError(error: Throwable?) = ContinueWatchingBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = if (error is ApiException) error.code else HttpURLConnection.HTTP_INTERNAL_ERROR,
            messageType = MessageType.ERROR,
            message = error?.message.nullIfBlank() ?: CONTINUE_WATCHING_ERROR_TITLE,
            messageDescription = CONTINUE_WATCHING_ERROR_TITLE,
        )

        /**
         * Success always reports cause SERVER with code 200, and uses the title as both the
         * message and the description.
         */
        fun buildSuccess() = ContinueWatchingBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = HttpURLConnection.HTTP_OK,
            messageType = MessageType.SUCCESS,
            message = CONTINUE_WATCHING_SUCCESS_TITLE,
            messageDescription = CONTINUE_WATCHING_SUCCESS_TITLE,
        )
    }
}
