/*
 * A menu analytics event that reports a successful filter display, with fixed fields and no value.
 */
package one.premier.features.catalog.events

import gpm.tnt_premier.feature.analytics.events.AbstractMenuEvent

internal class SuccessFiltersShowEvent : AbstractMenuEvent(
    interactionEntry = "filter",
    route = "success",
    element = "filtry",
    value = null
) {
}
