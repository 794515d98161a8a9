/*
 * Fixed element_click event in category podtverzhdenie_pin_koda with label zakryt, the same label
 * that ProfilePincodeSetDismiss sends.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.confirm

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeConfirmDismiss : AbstractProfileEvent(
    action = "element_click",
    category = "podtverzhdenie_pin_koda",
    label = "zakryt",
    elementLocation = "curtain",
)
