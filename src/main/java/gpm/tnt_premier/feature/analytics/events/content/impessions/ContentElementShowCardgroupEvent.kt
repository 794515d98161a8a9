package gpm.tnt_premier.feature.analytics.events.content.impessions

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Event elementShowCardgroup: items shown in one card group (shelf). The group is sent as
 * content_list_id and content_list_name, and contentId under "channel_id", as in
 * ContentElementShowWatchAlsoEvent.
 */
class ContentElementShowCardgroupEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    cardgroupId: String?,
    cardgroupName: String?,
    contentId: String? = null,
    hierarchy: String?,
    prevScreen: String?,
    responseModelTag: String? = null,
) : AbstractImpressionEvent(
    items = items,
    label = EventLabel.CARDGROUP.label,
    screen = hierarchy,
    prevScreen = prevScreen,
    abVariant = responseModelTag,
) {
    init {
        cardgroupId?.let { put("content_list_id", it) }
        cardgroupName?.let { put("content_list_name", it) }
        contentId?.let { put("channel_id", it) }
    }
}
