/*
 * Fixed element_click event in category ustanovka_pin_koda with label sozdat_pin_kod and location
 * curtain; it takes no constructor arguments.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.create

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeCreateClick : AbstractProfileEvent(
    action = "element_click",
    category = "ustanovka_pin_koda",
    label = "sozdat_pin_kod",
    elementLocation = "curtain",
)
