/*
 * Holds tag constants and a helper that forwards a section's card impression sets to a callback.
 */
package one.premier.video.presentationlayer.adapters

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

const val LIST_WITH_HEADER_TAG = "listWithHeaderTag"
const val INFINITE_LIST_TAG = "infiniteListTag"

internal fun RecyclerView.trackSectionItemForAnalytics(
    impressionHelper: SectionImpressionHelper,
    onItemsImpression: (Set<CardImpressionData>) -> Unit
) {
    // Here we get all the items with completed impressions happened in a specific section/list
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
        // collectLatest cancels a still-running callback when a newer set arrives. Nothing
        // launches without a lifecycle owner, and the collector lasts as long as that scope.
        impressionHelper.cardsImpressionFlow().collectLatest {
            onItemsImpression(it)
        }
    }
}
