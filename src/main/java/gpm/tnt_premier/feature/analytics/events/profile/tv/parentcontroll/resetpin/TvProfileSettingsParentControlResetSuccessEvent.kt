package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.resetpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A "success" action, paired with TvProfileSettingsParentControlPinResetClickEvent.
 */
class TvProfileSettingsParentControlResetSuccessEvent: AbstractProfileEvent(
    eventAction = "success",
    eventLabel = "roditelskii_kontrol",
    eventContext = "pin_kod_otkluchen"
)
