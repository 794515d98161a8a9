/*
 * Tab bar click event, named menu-element_click-tab_bar, with the caller's context lowercased.
 */
package gpm.tnt_premier.feature.analytics.events

class ClickTabEvent(
    context : String
): AbstractMenuEvent(
    category = "menu",
    action = "element_click",
    label = "tab_bar",
    context = context,
    elementLocation = null
)
