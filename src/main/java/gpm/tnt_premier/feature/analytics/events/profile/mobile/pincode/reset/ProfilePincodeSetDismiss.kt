/*
 * Fixed element_click event in category ustanovka_pin_koda with label zakryt and location curtain,
 * taking no arguments.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.reset

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeSetDismiss : AbstractProfileEvent(
    action = "element_click",
    category = "ustanovka_pin_koda",
    label = "zakryt",
    elementLocation = "curtain",
)
