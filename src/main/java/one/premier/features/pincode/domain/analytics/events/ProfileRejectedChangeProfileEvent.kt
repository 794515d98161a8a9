/*
 * Reports a rejected code during a profile switch. The context tells a wrong OTP code apart from a
 * wrong PIN.
 */
package one.premier.features.pincode.domain.analytics.events

class ProfileRejectedChangeProfileEvent(
    isOtpCode: Boolean = false,
    isPopup: Boolean = true,
) : AbstractProfileChildPinRequestEvent(
    action = "rejected",
    label = "smenit_profile",
    context = when {
        isOtpCode -> "nevernyi_kod"
        else -> "nevernyi_pin_kod"
    },
    isPopup = isPopup,
)
