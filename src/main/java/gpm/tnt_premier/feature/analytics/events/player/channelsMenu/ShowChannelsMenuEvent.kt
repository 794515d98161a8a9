/*
 * Logs the channels menu being shown in the player. It takes no arguments, so every instance
 * carries identical parameters in group "event".
 */
package gpm.tnt_premier.feature.analytics.events.player.channelsMenu

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * The name is always "menu-element_show-tv_kanaly" and location is always "pleer".
 */
class ShowChannelsMenuEvent : AbstractEvent(
    name = createName(),
    group = "event"
) {
    companion object {
        private fun createName(): String {
            return listOfNotNull("menu", "element_show", "tv_kanaly").joinToString("-")
        }
    }

    init {
        // Category, action and label repeat the three name parts in the same order.
        put("event_category", "menu")
        put("event_action", "element_show")
        put("event_label", "tv_kanaly")
        put("event_element_location", "pleer")
    }
}
