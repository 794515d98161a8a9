/*
 * Back-button click on a prems item, with label "nazad" and action "element_click". The content,
 * channel and type ids are forwarded to the menu base by name.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Нажатие на кнопку назад
 */
class BackPremsEvent(
    contentId: String?,
    channelId: String?,
    contentType: String?
) : AbstractPremsMenuEvent(
    "nazad",
    "element_click",
    channelId,
    contentType,
    contentId
) {
    companion object
}
