/*
 * Click on the refresh button after an error on a prems item. It uses action "element_click", and
 * the caller's label goes unchanged to the menu base.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Нажатие на кнопку Обновить в случае ошибки
 */
class ErrorRefreshPremsEvent(
    label: String?,
    channelId: String?,
    contentType: String?,
    contentId: String?
) : AbstractPremsMenuEvent(
    label,
    "element_click",
    channelId,
    contentType,
    contentId
) {
    companion object {
        const val REFRESH = "povtorit"
        const val ERROR_LABEL = "error"
    }
}
