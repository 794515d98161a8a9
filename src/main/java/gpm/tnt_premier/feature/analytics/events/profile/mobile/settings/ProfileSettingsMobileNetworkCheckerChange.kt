/*
 * Sets the action to switcher_on when isChecked is true and to switcher_off otherwise; the
 * category and label are fixed.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsMobileNetworkCheckerChange(
    isChecked: Boolean
) : AbstractProfileEvent(
    action = if (isChecked) "switcher_on" else "switcher_off",
    category = "nastroiki",
    label = "smotret_po_mobilnoi_seti"
)
