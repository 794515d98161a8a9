/*
 * Builds the subtitles button_click event for the TV channel player. The name is the category,
 * action and SUBTITRY label joined with hyphens, and the init block also stores each of those
 * values as a separate parameter.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

class ClickSubtitlesTvChannelPlayerEvent(channelId: String) : AbstractEvent(
    listOf(
        EventCategory.TV_KANAL.category,
        EventAction.BUTTON_CLICK.action,
        EventLabel.SUBTITRY.label
    ).joinToString("-"),
    EventGroup.EVENT.group
) {

    init {
        put("event_category", EventCategory.TV_KANAL.category)
        put("event_action", EventAction.BUTTON_CLICK.action)
        put("event_label", EventLabel.SUBTITRY.label)

        // Location is always the player, and channelId cannot be null, so both parameters are
        // always sent.
        put("event_element_location", EventElementLocation.PLEER.elementLocation)
        put("channel_id", channelId)
    }

}
