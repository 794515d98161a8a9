package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll.setpin

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A "success" action, paired with TvProfileSettingsParentControlPinSetContinueClickEvent.
 */
class TvProfileSettingsParentControlPinSetSuccessEvent: AbstractProfileEvent(
    eventAction = "success",
    eventLabel = "roditelskii_kontrol",
    eventContext = "pin_kod_ustanovlen"
)
