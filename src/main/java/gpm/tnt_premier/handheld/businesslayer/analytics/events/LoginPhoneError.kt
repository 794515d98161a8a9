/*
 * Builds the login_phone_error event and records the screen name passed by the caller under the
 * key screen.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Ошибка при вводе номера телефона
 */
class LoginPhoneError(screen: String) : AbstractEvent("login_phone_error") {

    init {
        put("screen", screen)
    }
}
