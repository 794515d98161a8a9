/*
 * Like ClickFiltersResetEvent, but with the action element_click instead of button_click.
 */
package gpm.tnt_premier.feature.analytics.events

internal class TVClickFiltersResetEvent : AbstractMenuEvent(
    category = "filter",
    action = "element_click",
    label = "sbrosit_filtry",
    context = null,
    elementLocation = null
)
