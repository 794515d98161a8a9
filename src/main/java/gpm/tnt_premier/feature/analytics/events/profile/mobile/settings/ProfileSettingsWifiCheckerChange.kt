/*
 * Same switch pattern as the mobile-network event: isChecked true gives switcher_on, false gives
 * switcher_off, with label zagruzka_tolko_po_wi_fi.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsWifiCheckerChange(
    isChecked: Boolean
) : AbstractProfileEvent(
    action = if (isChecked) "switcher_on" else "switcher_off",
    category = "nastroiki",
    label = "zagruzka_tolko_po_wi_fi"
)
