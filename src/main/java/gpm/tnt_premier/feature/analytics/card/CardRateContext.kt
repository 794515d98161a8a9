/*
 * Exposes an optional rating as event context text, which is empty when the rating is null.
 */
package gpm.tnt_premier.feature.analytics.card

import gpm.tnt_premier.feature.analytics.events.EventContext

class CardRateContext(val rating: Int?) : EventContext {
    private val ratingText = rating?.toString().orEmpty()

    override val context: String
        get() = ratingText
}
