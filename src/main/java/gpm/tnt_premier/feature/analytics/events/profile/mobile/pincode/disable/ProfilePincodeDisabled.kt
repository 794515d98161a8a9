/*
 * Fixed success event in category nastroiki_profilya with label pin_kod_otkluchen, paired with the
 * ProfilePincodeDisableClick button event.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.disable

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeDisabled : AbstractProfileEvent(
    action = "success",
    category = "nastroiki_profilya",
    label = "pin_kod_otkluchen",
    elementLocation = "curtain",
)
