package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control button-click event sent when the user confirms a PIN code. It takes no
 * arguments.
 */
class TvProfilePincodeConfirmClick: AbstractProfileEvent(
    action = "button_click",
    label = "roditelskii_kontrol",
    context = "podtverzhdenie_pin_koda"
)
