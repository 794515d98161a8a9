package one.premier.video.presentationlayer.adapters

import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

/**
 * Starts tracking section item impressions the first time the list becomes idle.
 */
internal class SectionRecyclerIdleStateListener(
    private val impressionHelper: SectionImpressionHelper,
    private val onItemsImpression: (Set<CardImpressionData>) -> Unit
) : RecyclerView.OnScrollListener() {

    private var trackedRecyclerView: RecyclerView? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state starts tracking. A single collector is started per list.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && trackedRecyclerView !== recyclerView) {
            trackedRecyclerView = recyclerView
            recyclerView.trackSectionItemForAnalytics(impressionHelper, onItemsImpression)
        }
    }
}
