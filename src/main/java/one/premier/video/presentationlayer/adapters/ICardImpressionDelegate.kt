/*
 * Contract for card impressions: impressions and image-ready items go in, filtered impression sets
 * come out, and the listener supplies the loaded-items state.
 */
package one.premier.video.presentationlayer.adapters

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface ICardImpressionDelegate {

    val cardsImpressionFlow: Flow<Set<CardImpressionData>>

    fun onCardImageReady(item: Any)

    fun onCardsImpression(items: Set<CardImpressionData>)

    fun clearImpressions()

    interface IListener {
        fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>>
    }
}
