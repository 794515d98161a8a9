/*
 * Sign-in button click whose context is the caller's button text, normally one of the ButtonType
 * constants. A null buttonText leaves event_context unset. The category is the literal "auth",
 * while the action and label come from the enums.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthButtonClickSignInEvent(buttonText: String?) : AbstractAuthEvent(
    category = "auth",
    action = EventAction.BUTTON_CLICK.action,
    label = EventLabel.AUTH_LOGIN.label,
    context = buttonText
) {
    // Типы кнопки event_context
    object ButtonType {
        const val PHONE = "telefon"
        const val PROFILE = "profile"
        const val UNKNOWN = "smotret"
        const val TV = "tv_kanaly"
        const val MOVIE = "smotret_film"
        const val SHOW = "smotret_shou"
        const val CONCERT = "smotret_concert"
        const val SERIES = "smotret_serial"
    }

    companion object
}
