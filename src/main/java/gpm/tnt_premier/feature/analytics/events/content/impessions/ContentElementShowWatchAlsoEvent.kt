/*
 * Builds a "polka" impression event for shown items, handing items, context, screens and A/B
 * variant to AbstractImpressionEvent. It then adds the list position, list id, channel id and list
 * name, each only when non-null.
 */
package gpm.tnt_premier.feature.analytics.events.content.impessions

class ContentElementShowWatchAlsoEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    impressionContext: String?,
    listPosition: Int? = null,
    listId: String? = null,
    contentId: String? = null,
    screen: String?,
    prevScreen: String?,
    abVariant: String? = null,
    contentListName: String? = null,
    type: String? = null
) : AbstractImpressionEvent(items, "polka", impressionContext, screen, prevScreen, abVariant) {

    init {
        // Type "movie" shifts the position by 1 and any other type, including null, by 2, so
        // listPosition 3 gives 4 or 5.
        val positionInList = when (type) {
            "movie" -> listPosition?.plus(1)
            else -> listPosition?.plus(2)
        }

        listPosition?.let { put("content_list_position", positionInList) }
        listId?.let { put("content_list_id", it) }
        // contentId is stored under the "channel_id" key.
        contentId?.let { put("channel_id", it) }
        contentListName?.let { put("content_list_name", it) }
    }
}
