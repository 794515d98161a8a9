package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.resetpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control "success" event reporting that the PIN was removed. It follows the reset
 * click event.
 */
class TvProfileSettingsParentControlResetSuccessEvent: AbstractProfileEvent(
    action = "success",
    label = "roditelskii_kontrol",
    context = "pin_kod_otkluchen"
)
