package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.resetpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control button-click event for the "forgot PIN" action. It shares its label with the
 * other parental-control events.
 */
class TvProfileSettingsParentControlPinResetClickEvent: AbstractProfileEvent(
    action = "button_click",
    label = "roditelskii_kontrol",
    context = "ne_pomnu_pin_kod"
)
