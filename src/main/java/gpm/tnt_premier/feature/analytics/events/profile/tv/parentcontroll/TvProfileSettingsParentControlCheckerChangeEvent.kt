package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * isChecked alone picks the action. The label and context stay the same for both states.
 */
class TvProfileSettingsParentControlCheckerChangeEvent(val isChecked: Boolean): AbstractProfileEvent(
    eventAction = if (isChecked) "switcher_on" else "switcher_off",
    eventLabel = "roditelskii_kontrol",
    eventContext = "ogranichenie_pin_kodom"
)
