/*
 * Button click on the "vyhod_iz_detskogo_profilya" step, whose context comes from two flags.
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileButtonClickExitFromChildProfileEvent(
    isCloseClick: Boolean = false,
    isExitWithoutPin: Boolean = false
) : AbstractProfileCreateEvent(
    action = "button_click",
    label = "vyhod_iz_detskogo_profilya",
    context = when {
        /**
         * The close flag is checked first, so when both flags are true the context is "zakryt",
         * not "prodolzhit_bez_pin_koda".
         */
        isCloseClick -> "zakryt"
        isExitWithoutPin -> "prodolzhit_bez_pin_koda"
        else -> "prodolzhit"
    }
)
