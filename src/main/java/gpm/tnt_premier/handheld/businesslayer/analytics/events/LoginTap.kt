/*
 * Builds the login_tap event and records under the key screen the screen name the caller passes.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Клик по кнопке логин
 */
class LoginTap(screen: String) : AbstractEvent("login_tap") {

    init {
        put("screen", screen)
    }
}
