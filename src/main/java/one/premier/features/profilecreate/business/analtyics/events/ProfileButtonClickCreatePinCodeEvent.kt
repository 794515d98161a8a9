/*
 * Button click on the "pridumaite_pin_kod" step, whose context comes from two flags.
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileButtonClickCreatePinCodeEvent(
    isCloseClick: Boolean = false,
    isExitWithoutPin: Boolean = false
) : AbstractProfileCreateEvent(
    action = "button_click",
    label = "pridumaite_pin_kod",
    context = when {
        /**
         * The close flag is checked first, so if both flags are true the context is "zakryt".
         */
        isCloseClick -> "zakryt"
        isExitWithoutPin -> "prodolzhit_bez_pin_koda"
        else -> "prodolzhit"
    }
)
