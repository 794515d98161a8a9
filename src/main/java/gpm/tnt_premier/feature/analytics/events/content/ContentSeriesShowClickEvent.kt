/*
 * Records a click on series content, passing fixed group, action, category and label strings to
 * AbstractContentEvent. It then adds the channel id, list position, content type and shelf
 * variant, each only when it is non-null.
 */
package gpm.tnt_premier.feature.analytics.events.content

class ContentSeriesShowClickEvent(
    channelId: String?,
    positionInList: Int?,
    contentType: String?,
    abVariant: String?
) : AbstractContentEvent("event", "element_click", "content", "zagruzki") {

    init {
        // ID телеканала
        if (channelId != null) {
            put("channel_id", channelId)
        }

        // Позиция элемента в списке
        if (positionInList != null) {
            // The position is stored exactly as passed, with no one-based shift like the one
            // ContentPositionEvent applies.
            put("content_in_list_position", positionInList)
        }

        // Тип контента
        if (contentType != null) {
            put("content_type", contentType)
        }

        // Вариант полки
        if (abVariant != null) {
            put("ab_variant", abVariant)
        }
    }
}
