/*
 * Logs a click on a channel group. The raw group title is used both as the last name part and as
 * event_label.
 */
package gpm.tnt_premier.feature.analytics.events.player.channelsMenu

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class TvChannelsGroupClickEvent(
    channelsGroupTitle: String,
    isPlayer: Boolean = false
) : AbstractEvent(
    name = createName(channelsGroupTitle),
    group = "event"
) {
    companion object {
        private fun createName(title: String): String {
            // Title "Sport" gives "tv_kanaly-element_click-Sport"; hyphens or spaces inside the
            // title are kept as they are.
            return listOfNotNull("tv_kanaly", "element_click", title).joinToString("-")
        }
    }

    init {
        put("event_category", "tv_kanaly")
        put("event_action", "element_click")
        put("event_label", channelsGroupTitle)
        // Outside the player no element location is recorded at all.
        if (isPlayer) {
            put("event_element_location", "pleer")
        }
    }
}
