package gpm.tnt_premier.feature.analytics.events.profile.tv.parentcontroll

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * A parental-control switch event. The action is "switcher_on" when isChecked is true and
 * "switcher_off" otherwise, while the label and context stay fixed.
 */
class TvProfileSettingsParentControlCheckerChangeEvent(val isChecked: Boolean): AbstractProfileEvent(
    action = if (isChecked) "switcher_on" else "switcher_off",
    label = "roditelskii_kontrol",
    context = "ogranichenie_pin_kodom"
)
