/*
 * Sidebar menu click event; only the caller's context varies, and it is stored lowercased.
 */
package gpm.tnt_premier.feature.analytics.events

internal class ClickSideBarEvent(
    context: String
): AbstractMenuEvent(
    category = "menu",
    action = "element_click",
    label = "sidebar",
    context = context,
    elementLocation = null
)
