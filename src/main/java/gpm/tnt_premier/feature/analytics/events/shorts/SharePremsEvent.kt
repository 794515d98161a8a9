/*
 * Opening of the share screen for a prems item, with label "podelitsya" and action
 * "element_click", plus channel, content type and content id.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Открытие экрана Поделиться
 */
class SharePremsEvent(channelId: String?, contentType: String?, contentId: String?) :
    AbstractPremsMenuEvent(
        "podelitsya",
        "element_click",
        channelId,
        contentType,
        contentId
    ) {
    companion object
}
