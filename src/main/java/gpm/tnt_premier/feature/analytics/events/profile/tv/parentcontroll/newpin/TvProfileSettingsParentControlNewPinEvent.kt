package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.newpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control button-click event for starting a PIN change. It uses the same label as the
 * other parental-control events but its own context.
 */
class TvProfileSettingsParentControlNewPinEvent: AbstractProfileEvent(
    action = "button_click",
    label = "roditelskii_kontrol",
    context = "izmenenie_pin_koda"
)
