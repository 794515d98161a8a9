/*
 * Profile switcher event whose action is "switcher_on" when isChecked is true and "switcher_off"
 * otherwise, with a fixed location and label.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.edit

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class EditProfilePincodeCheckerChange(isChecked: Boolean) : AbstractProfileEvent(
    action = if (isChecked) "switcher_on" else "switcher_off",
    elementLocation = "nastroiki_profilya",
    label = "ogranichenie_pin_kodom"
)
