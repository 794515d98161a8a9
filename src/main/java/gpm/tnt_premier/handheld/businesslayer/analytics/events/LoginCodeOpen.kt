package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Экран код из смс для логина
 */
class LoginCodeOpen(screen: String) : AbstractEvent("login_code_open") {

    /**
     * screen is required and names where the code screen was opened.
     */
    init {
        put("screen", screen)
    }
}
