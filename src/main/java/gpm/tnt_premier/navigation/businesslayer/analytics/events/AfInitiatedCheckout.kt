/*
 * Analytics event af_initiated_checkout that records the given screen under the key screen.
 */
package gpm.tnt_premier.navigation.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfInitiatedCheckout(screen: String) : AbstractEvent("af_initiated_checkout") {
    init {
        put("screen", screen)
    }
}
