/*
 * Fixed filter show button event, named filter-button_click-pokazat_rezultat.
 */
package gpm.tnt_premier.feature.analytics.events

class ClickFiltersShowEvent : AbstractMenuEvent(
    category = "filter",
    action = "button_click",
    label = "pokazat_rezultat",
    context = null,
    elementLocation = null
)
