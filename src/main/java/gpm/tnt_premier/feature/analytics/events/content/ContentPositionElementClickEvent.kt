/*
 * Builds an element-click analytics event for a content card in a list. It passes the fixed group,
 * action and label, plus the card context's context, to AbstractContentEvent, then adds position,
 * channel, category and type parameters.
 */
package gpm.tnt_premier.feature.analytics.events.content

class ContentPositionElementClickEvent(
    index: Int,
    contentType: String,
    eventContext: CardEventContext,
    channelId: String,
    categoryId: String? = null
) : AbstractContentEvent(
    group = GROUP_EVENT,
    action = ACTION_ELEMENT_CLICK,
    label = LABEL_CONTENT,
    context = eventContext.context
) {

    companion object {
        const val GROUP_EVENT = "event"
        const val ACTION_ELEMENT_CLICK = "element_click"
        const val LABEL_CONTENT = "content"
    }

    init {
        // Reports index + 1, so an index of 0 is sent as the string "1".
        putIsNotEmpty("content_in_list_position", (index + 1).toString())
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_category_id", categoryId)
        putIsNotEmpty("content_type", contentType)
    }
}
