package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * После ввода номера телефона продолжить и запросить код
 */
class LoginPhoneContinue(screen: String) : AbstractEvent("login_phone_continue") {

    /**
     * screen is required and records where the code was requested.
     */
    init {
        put("screen", screen)
    }
}
