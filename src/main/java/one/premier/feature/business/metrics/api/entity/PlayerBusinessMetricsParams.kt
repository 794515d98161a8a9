/*
 * Builds metrics parameters for video playback under Entity.PLAY_VIDEO, with one factory for
 * server errors and one for a successful start.
 */
package one.premier.feature.business.metrics.api.entity

import java.net.HttpURLConnection

class PlayerBusinessMetricsParams(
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
    entity = Entity.PLAY_VIDEO,
) {
    companion object {
        const val PLAYER_ERROR_MESSAGE = "Ошибка при воспроизведении видео"
        const val PLAYER_SUCCESS_MESSAGE = "Воспроизведение видео успешно запущено"
        const val METAINFO_ERROR_DETAILS = "Невозможно получить данные uma-api/metainfo/"

        /**
         * The status code comes from the caller rather than from an exception. The message is
         * therefore always PLAYER_ERROR_MESSAGE, and only the description varies, for example
         * METAINFO_ERROR_DETAILS or any other text.
         */
        fun buildServerError(
            messageCode: Int,
            messageDescription: String,
        ) = PlayerBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = messageCode,
            messageType = MessageType.ERROR,
            message = PLAYER_ERROR_MESSAGE,
            messageDescription = messageDescription,
        )

        /**
         * Reports cause SERVER with code 200, and uses PLAYER_SUCCESS_MESSAGE as both the message
         * and the description.
         */
        fun buildSuccess() = PlayerBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = HttpURLConnection.HTTP_OK,
            messageType = MessageType.SUCCESS,
            message = PLAYER_SUCCESS_MESSAGE,
            messageDescription = PLAYER_SUCCESS_MESSAGE,
        )
    }
}
