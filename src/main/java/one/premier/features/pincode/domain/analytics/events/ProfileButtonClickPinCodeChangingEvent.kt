/*
 * Reports the PIN-change button. isPopup is left at its default, so the popup location is always
 * tagged.
 */
package one.premier.features.pincode.domain.analytics.events

class ProfileButtonClickPinCodeChangingEvent(isNotSetPinCode: Boolean) : AbstractProfileChildPinRequestEvent(
    action = "button_click",
    label = "izmenenie_pin_koda",
    context = when {
        isNotSetPinCode -> "ne_zadavat_pin_kod"
        else -> "sohranit"
    },
)
