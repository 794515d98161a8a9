/*
 * Fixed menu event for a filter click, carrying no context or location.
 */
package gpm.tnt_premier.feature.analytics.events

class ClickFilterEvent : AbstractMenuEvent(
    category = "filter",
    action = "element_click",
    label = "filtry",
    context = null,
    elementLocation = null
)
