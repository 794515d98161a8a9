/*
 * Fixed button_click event in category nastroiki_profilya; ProfilePincodeDisabled reports the
 * outcome in that category with action success.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.disable

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeDisableClick : AbstractProfileEvent(
    action = "button_click",
    category = "nastroiki_profilya",
    label = "otkluchit_pin_kod",
    elementLocation = "curtain",
)
