/*
 * Button click labelled "play" on a prems item, forwarding channel, content type and content id to
 * the menu base.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Клик на КК
 */
class ClickPremsKKEvent(
    contentId: String?,
    channelId: String?,
    contentType: String?
) : AbstractPremsMenuEvent(
    "play",
    "button_click",
    channelId,
    contentType,
    contentId
) {
    companion object
}
