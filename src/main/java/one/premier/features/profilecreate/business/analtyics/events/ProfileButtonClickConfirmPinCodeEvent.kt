package one.premier.features.profilecreate.business.analtyics.events

/**
 * Button click on the "podtverdite_pin_kod" step, with context "zakryt" on close and "prodolzhit"
 * otherwise.
 */
class ProfileButtonClickConfirmPinCodeEvent(isCloseClick: Boolean = false) : AbstractProfileCreateEvent(
    action = "button_click",
    label = "podtverdite_pin_kod",
    context = if (isCloseClick) "zakryt" else "prodolzhit"
)
