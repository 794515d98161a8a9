/*
 * Builds an AbstractProfileEvent with fixed values: action element_click, category
 * izmenenie_pin_koda, label ne_pomnu_pin_kod and location curtain.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeCheckForgetClick : AbstractProfileEvent(
    action = "element_click",
    category = "izmenenie_pin_koda",
    label = "ne_pomnu_pin_kod",
    elementLocation = "curtain",
)
