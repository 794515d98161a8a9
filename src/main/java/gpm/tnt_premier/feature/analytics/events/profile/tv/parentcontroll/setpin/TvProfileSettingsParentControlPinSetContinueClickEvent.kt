package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.setpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control button-click event for continuing PIN setup. The matching success event
 * shares its label and uses a different context.
 */
class TvProfileSettingsParentControlPinSetContinueClickEvent: AbstractProfileEvent(
    action = "button_click",
    label = "roditelskii_kontrol",
    context = "ustanovka_pin_koda"
)
