/*
 * Reports the change-profile button click, named "profile-button_click-smenit_profile". Its
 * context is "ne_pomnu_pin_kod" when isNotRememberPinCode is set, and "prodolzhit" otherwise.
 */
package one.premier.features.pincode.domain.analytics.events

class ProfileButtonClickChangeProfileEvent(
    isNotRememberPinCode: Boolean = false,
    isPopup: Boolean = true,
) : AbstractProfileChildPinRequestEvent(
    action = "button_click",
    label = "smenit_profile",
    context = when {
        isNotRememberPinCode -> "ne_pomnu_pin_kod"
        else -> "prodolzhit"
    },
    isPopup = isPopup,
)
