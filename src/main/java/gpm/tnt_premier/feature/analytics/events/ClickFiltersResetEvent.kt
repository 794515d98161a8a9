/*
 * Fixed filter reset button event, named filter-button_click-sbrosit_filtry.
 */
package gpm.tnt_premier.feature.analytics.events

class ClickFiltersResetEvent : AbstractMenuEvent(
    category = "filter",
    action = "button_click",
    label = "sbrosit_filtry",
    context = null,
    elementLocation = null
)
