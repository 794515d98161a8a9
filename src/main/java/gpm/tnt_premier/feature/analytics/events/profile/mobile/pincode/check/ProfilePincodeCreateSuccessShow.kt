/*
 * Fixed event with action success and a null label, in the same izmenenie_pin_koda category as the
 * other check events.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeCreateSuccessShow : AbstractProfileEvent(
    action = "success",
    category = "izmenenie_pin_koda",
    label = null,
    elementLocation = "curtain",
)
