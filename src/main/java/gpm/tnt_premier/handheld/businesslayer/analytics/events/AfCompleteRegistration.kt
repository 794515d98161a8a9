/*
 * Builds the af_complete_registration event and records the caller's screen name under the key
 * screen.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfCompleteRegistration(screen: String) : AbstractEvent("af_complete_registration") {

    init {
        put("screen", screen)
    }
}
