package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * Button click event. All three fields are fixed, so it takes no arguments.
 */
class TvProfilePincodeDisableClick: AbstractProfileEvent(
    eventAction = "button_click",
    eventLabel = "roditelskii_kontrol",
    eventContext = "otkluchit_pin_kod"
)
