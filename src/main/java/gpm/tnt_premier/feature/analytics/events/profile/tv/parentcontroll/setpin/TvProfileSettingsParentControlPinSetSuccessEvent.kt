package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.setpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control "success" event reporting that a PIN has been set. All its values are fixed.
 */
class TvProfileSettingsParentControlPinSetSuccessEvent: AbstractProfileEvent(
    action = "success",
    label = "roditelskii_kontrol",
    context = "pin_kod_ustanovlen"
)
