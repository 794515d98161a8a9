/*
 * Builds the af_login event and records the screen name passed by the caller under the key screen.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Событие успешного Логина
 */
class AfLogin(screen: String) : AbstractEvent("af_login") {

    init {
        put("screen", screen)
    }
}
