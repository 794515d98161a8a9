/*
 * Fixed button_click event in category ustanovka_pin_koda with label ustanovit_pin_kod and
 * location curtain, taking no arguments.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.reset

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeSetClick : AbstractProfileEvent(
    action = "button_click",
    category = "ustanovka_pin_koda",
    label = "ustanovit_pin_kod",
    elementLocation = "curtain",
)
