/*
 * Builds metrics parameters for failed server data loads across many screens, always tagged
 * Entity.GD_FATAL with type ERROR. The single factory takes the thrown error plus a description
 * text, such as one of the *_GD_FATAL_DESC constants. The message then comes from the error, while
 * the description says which screen or request failed.
 */
package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.objects.ApiException
import java.net.HttpURLConnection

class GracefulDegradationBusinessMetricsParams(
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
    entity = Entity.GD_FATAL,
) {

    companion object {
        const val ERROR_GD_FATAL_TITLE = "Ошибка получения данных от сервера"
        const val TV_CHANNELS_CARD_GD_FATAL_DESC = "Ошибка получения данных для ТВ каналов"
        const val SUBSCRIPTION_CARD_GD_FATAL_DESC = "Ошибка получения подписок пользователя"
        const val PROFILE_FAVOURITES_CARD_GD_FATAL_DESC = "Ошибка получения данных для Избранного"
        const val PROFILE_HISTORY_CARD_GD_FATAL_DESC = "Ошибка получения данных для Истории просмотров"
        const val CONTENT_CARD_GD_FATAL_DESC = "Ошибка получения данных для карточки контента"
        const val SPORT_SECTIONS_GD_FATAL_DESC = "Ошибка получения спортивных разделов"
        const val COLLECTIONS_GD_FATAL_DESC = "Ошибка получения данных при получении коллекций"
        const val CHANGE_PROFILE_GD_FATAL_DESC = "Ошибка получения данных для списка профилей"
        const val NOTIFICATIONS_GD_FATAL_DESC = "Ошибка получения настроек уведомлений"
        const val CATALOG_HOME_GD_FATAL_DESC = "Ошибка получения данных при получении главной каталога"
        const val CATALOG_GD_FATAL_DESC = "Ошибка получения данных для отображения полок"
        const val CATALOG_CATEGORY_GD_FATAL_DESC = "Ошибка получения данных при получении категорий каталога"
        const val SEARCH_GD_FATAL_DESC = "Ошибка получения данных /app/v1.2/search, query="
        /**
         * This fallback code equals HTTP 500 and is used whenever the error is not an
         * ApiException.
         */
        const val GD_MESSAGE_CODE = HttpURLConnection.HTTP_INTERNAL_ERROR

        /**
         * Here the error is non-null. For example, an IOException with the message "timeout" gives
         * code 500 and the message "timeout". When nullIfBlank returns null for the error's
         * message, ERROR_GD_FATAL_TITLE is used instead.
         */
        fun buildMessage(error: Throwable, messageDescription: String) = GracefulDegradationBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = if (error is ApiException) error.code else GD_MESSAGE_CODE,
            messageType = MessageType.ERROR,
            message = error.message.nullIfBlank() ?: ERROR_GD_FATAL_TITLE,
            messageDescription = messageDescription,
        )
    }
}
