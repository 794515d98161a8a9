/*
 * Builds a SectionImpressionHelper from a CardImpressionDelegate and two lambdas. Section info and
 * the item behind each view come from the lambdas, and the impression flow comes from the
 * delegate. trackItems hands this helper to trackSectionItemForAnalytics on the recycler, then
 * reports the cards it collects back to the delegate.
 */
package one.premier.video.presentationlayer.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

import kotlinx.coroutines.flow.Flow

class SimpleSectionImpressionHelper(
    private val recycler: RecyclerView?,
    private val impressionDelegate: CardImpressionDelegate,
    private val sectionInfoProvider: () -> Any,
    private val itemProvider: (View) -> Any?,
    private val ignoreImages: Boolean = false,
) : SectionImpressionHelper {

    /**
     * The provider runs on every call, so the result reflects current state and is not a value
     * captured at construction.
     */
    override fun sectionInfo(): Any {
        return sectionInfoProvider()
    }

    override fun cardsImpressionFlow(): Flow<Set<CardImpressionData>> {
        return impressionDelegate.cardsImpressionFlow
    }

    override fun sectionItem(view: View): Any? {
        return itemProvider(view)
    }

    override fun trackItems() {
        // Posting runs tracking after the current layout pass. Nothing is tracked when recycler is
        // null. With ignoreImages set, every impressed card counts as image-ready.
        recycler?.post {
            recycler.trackSectionItemForAnalytics(this) { items ->
                if (ignoreImages) items.forEach { impressionDelegate.onCardImageReady(it.data) }
                impressionDelegate.onCardsImpression(items)
            }
        }
    }
}
