/*
 * Routes a one-argument callback to one of three actions on a CollectionsAllFragment, picked by
 * kind: refreshing the collection adapter, reporting visible card impressions, or submitting
 * paging data and re-tracking section items.
 */
package valvovia

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import kotlinx.coroutines.launch

internal class FragmentCallbackFunction(
    private val fragment: CollectionsAllFragment,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.collectionAllAdapter.refresh()
            }

            1 -> {
                fragment.impressionTracker.onCardsImpression(p1 as Set<TimeChainRequestIsVisited>)
            }

            else -> {
                // Any kind other than 0 or 1 lands here, and the loader job runs in the view
                // lifecycle scope.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = PagingDataLoader(fragment, p1 as PagingData<BadgeKey>, null, 18))
                fragment.sectionImpressionHelper?.trackItems()
            }
        }
    }
}
