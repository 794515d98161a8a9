/*
 * Analytics event named af_initiated_checkout that records the screen where checkout started.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfInitiatedCheckout(
    screen: String,
) : AbstractEvent(name = "af_initiated_checkout") {
    init {
        put("screen", screen)
    }
}
