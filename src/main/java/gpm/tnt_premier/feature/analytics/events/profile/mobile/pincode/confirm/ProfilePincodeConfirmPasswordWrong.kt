/*
 * Fixed profile "rejected" event at "podtverzhdenie_pin_koda" with label
 * "vvedennye_dannye_ne_sovpadaut", sent with the "curtain" context.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.confirm

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeConfirmPasswordWrong : AbstractProfileEvent(
    action = "rejected",
    elementLocation = "podtverzhdenie_pin_koda",
    label = "vvedennye_dannye_ne_sovpadaut",
    context = "curtain"
)
