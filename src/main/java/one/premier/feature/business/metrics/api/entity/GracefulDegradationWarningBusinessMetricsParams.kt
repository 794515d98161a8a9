package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.objects.ApiException

/**
 * A graceful degradation that the screen survives: data that only adds to it could not be loaded.
 * The entity is always Entity.GD_WARNING; the builders set MessageType.ERROR and Cause.SERVER,
 * like GracefulDegradationBusinessMetricsParams does for the fatal case.
 */
class GracefulDegradationWarningBusinessMetricsParams(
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
    entity = Entity.GD_WARNING,
) {

    companion object {

        /**
         * An ApiException keeps its own code; any other Throwable gets
         * GracefulDegradationBusinessMetricsParams.GD_MESSAGE_CODE.
         */
        fun buildMessage(error: Throwable, messageDescription: String) = buildMessage(
            code = if (error is ApiException) error.code else null,
            message = error.message,
            messageDescription = messageDescription,
        )

        /**
         * A null code falls back to GD_MESSAGE_CODE, and a null or blank message to
         * ERROR_GD_FATAL_TITLE.
         */
        fun buildMessage(code: Int?, message: String?, messageDescription: String) =
            GracefulDegradationWarningBusinessMetricsParams(
                cause = Cause.SERVER,
                messageCode = code ?: GracefulDegradationBusinessMetricsParams.GD_MESSAGE_CODE,
                messageType = MessageType.ERROR,
                message = message.nullIfBlank() ?: GracefulDegradationBusinessMetricsParams.ERROR_GD_FATAL_TITLE,
                messageDescription = messageDescription,
            )
    }
}
