/*
 * Records a click on a promo banner as a "content-element_click-content" event with context
 * "banner". The fixed fields are set first. The channel id and content type are added only when
 * non-null, and the list position is always added. The A/B variant and the age restriction, after
 * removePlusSuffix, go through putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.content.banner.promo

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.content.removePlusSuffix

class BannerContentElementClick(
    channelId: String?,
    contentInListPosition: String,
    contentType: String?,
    abVariant: String? = null,
    contentAgeRestriction: String? = null
) : AbstractEvent(
    name = listOfNotNull("content", "element_click", "content")
        .joinToString("-"),
    group = "event"
) {

    companion object {
        const val LIVE_CONTENT_TYPE = "live"
    }

    init {
        put("event_category", "content")
        put("event_action", "element_click")
        put("event_label", "content")
        put("event_context", "banner")
        channelId?.let { put("channel_id", it) }
        // This is always put, because the position string is required.
        put("content_in_list_position", contentInListPosition)
        contentType?.let { put("content_type", it) }
        putIsNotEmpty("ab_variant", abVariant)
        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }
}
