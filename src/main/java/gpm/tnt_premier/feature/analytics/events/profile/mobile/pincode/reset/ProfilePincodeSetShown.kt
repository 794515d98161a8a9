/*
 * Fixed curtain_show event in category ustanovka_pin_koda that passes null as its label and uses
 * location curtain.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.reset

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeSetShown : AbstractProfileEvent(
    action = "curtain_show",
    category = "ustanovka_pin_koda",
    label = null,
    elementLocation = "curtain",
)
