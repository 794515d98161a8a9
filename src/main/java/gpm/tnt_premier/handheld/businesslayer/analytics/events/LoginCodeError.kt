package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Ошибка при вводе кода из смс
 */
class LoginCodeError(screen: String) : AbstractEvent("login_code_error") {

    /**
     * screen is required and tells where the SMS code error happened.
     */
    init {
        put("screen", screen)
    }
}
