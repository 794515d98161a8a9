/*
 * Base for menu events on a prems item: it passes category "content", the action, the label and
 * "prems" to AbstractMenuEvent, then adds channel, content type and content id plus the shared
 * player view id.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

import gpm.tnt_premier.feature.analytics.events.AbstractMenuEvent

abstract class AbstractPremsMenuEvent(
    label: String?,
    action: String,
    channelId: String?,
    contentType: String?,
    contentId: String?
) : AbstractMenuEvent(
    "content", action, label, "prems"
) {
    init {
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_type", contentType)
        putIsNotEmpty("content_id", contentId)
        // Read at construction, so it stays empty until
        // AbstractPremsPlayerEvent.generatePlayerViewId has run.
        put("player_view_id", AbstractPremsPlayerEvent.playerViewId)
    }

    companion object
}
