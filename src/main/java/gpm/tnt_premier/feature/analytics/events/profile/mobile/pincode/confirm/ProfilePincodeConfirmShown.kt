/*
 * Fixed curtain_show event in category podtverzhdenie_pin_koda; unlike the other curtain_show
 * events here, it carries a non-null label.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.confirm

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeConfirmShown : AbstractProfileEvent(
    action = "curtain_show",
    category = "podtverzhdenie_pin_koda",
    label = "ustanovka_pin_koda",
    elementLocation = "curtain",
)
