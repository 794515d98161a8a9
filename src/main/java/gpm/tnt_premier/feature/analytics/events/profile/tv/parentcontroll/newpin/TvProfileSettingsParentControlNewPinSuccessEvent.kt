package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.newpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control "success" event sent once the PIN has been changed. It pairs with the new-PIN
 * click event.
 */
class TvProfileSettingsParentControlNewPinSuccessEvent: AbstractProfileEvent(
    action = "success",
    label = "roditelskii_kontrol",
    context = "pin_kod_izmenen"
)
