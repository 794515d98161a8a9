package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.setpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * The click that sets a PIN. TvProfileSettingsParentControlPinSetSuccessEvent records the result.
 */
class TvProfileSettingsParentControlPinSetContinueClickEvent: AbstractProfileEvent(
    eventAction = "button_click",
    eventLabel = "roditelskii_kontrol",
    eventContext = "ustanovka_pin_koda"
)
