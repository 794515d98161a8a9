/*
 * Business metrics parameters for app degradation events, with the entity fixed to DEGRADATION.
 * Its only factory always reports a CLIENT cause with code 400.
 */
package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank

class AppDegradationBusinessMetricsParams(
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
    Entity.DEGRADATION
) {
    companion object {
        /**
         * The message and the description each fall back independently to the same default text
         * whenever nullIfBlank yields null for them.
         */
        fun buildError(message: String?, messageDesc: String?) = AppDegradationBusinessMetricsParams(
            cause = Cause.CLIENT,
            messageCode = 400,
            messageType = MessageType.ERROR,
            message = message.nullIfBlank() ?: "Возникла непредвиденная ошибка",
            messageDescription = messageDesc.nullIfBlank() ?: "Возникла непредвиденная ошибка"
        )
    }
}
