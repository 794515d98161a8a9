/*
 * Fixed button_click event with label ustanovit_pin_kod; ProfilePincodeSetClick sends the same
 * label under category ustanovka_pin_koda.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeCreateButtonClick : AbstractProfileEvent(
    action = "button_click",
    category = "izmenenie_pin_koda",
    label = "ustanovit_pin_kod",
    elementLocation = "curtain",
)
