/*
 * Fixed header button event named header-button_click-aktivaciya_promokoda, with a preset context.
 */
package gpm.tnt_premier.feature.analytics.events

class ClickHeaderPromocodeEvent : AbstractMenuEvent(
    category = "header",
    action = "button_click",
    label = "aktivaciya_promokoda",
    context = "activirovat_promokod",
    elementLocation = null
)
