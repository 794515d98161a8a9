/*
 * Builds a fixed curtain_show event in category izmenenie_pin_koda and passes null as its label on
 * purpose.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeCheckNewShow : AbstractProfileEvent(
    action = "curtain_show",
    category = "izmenenie_pin_koda",
    label = null,
    elementLocation = "curtain",
)
