package one.premier.video.presentationlayer.adapters

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Reports only impressed cards whose image has loaded. A card impressed earlier is reported once
 * its image becomes ready.
 */
class CardImpressionDelegate(val listener: ICardImpressionDelegate.IListener) : ICardImpressionDelegate {

    private val impressionsState = MutableStateFlow<Set<CardImpressionData>>(emptySet())
    private val imageLoadedItems = listener.itemsWithImageLoadedFlow()

    /**
     * Emits again when either set changes. For example, impressions {A, B} with loaded {A} give
     * {A}.
     */
    override val cardsImpressionFlow = impressionsState.combine(imageLoadedItems) { impressions, loadedItems ->
        impressions.filterTo(
            destination = mutableSetOf(),
            predicate = { it.data in loadedItems },
        )
    }.filterNotNull()

    override fun onCardImageReady(item: Any) {
        // This writes into the listener's shared flow. Adding an item that is already there leaves
        // the set equal, so nothing is emitted.
        imageLoadedItems.value = imageLoadedItems.value + item
    }

    /**
     * On RecyclerView we receive item "impressions" when the items are added to RecyclerView and
     * when RecyclerView is getting scrolled.
     * When the items are added to RecyclerView, the images might not be loaded and impression of such items with unloaded images
     * will be handled by [onCardImageReady].
     */
    override fun onCardsImpression(items: Set<CardImpressionData>) {
        // This replaces the previous impression set rather than merging into it.
        impressionsState.value = items
    }

    /**
     * Resets the collected card impressions.
     */
    override fun clearImpressions() {
        impressionsState.value = emptySet()
    }
}
