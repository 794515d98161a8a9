package one.premier.video.presentationlayer.adapters

import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

/**
 * Starts tracking section item impressions whenever the list becomes idle.
 */
internal class SectionRecyclerIdleStateListener(
    private val impressionHelper: SectionImpressionHelper,
    private val onItemsImpression: (Set<CardImpressionData>) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state starts tracking. Each idle transition adds another collector.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.trackSectionItemForAnalytics(impressionHelper, onItemsImpression)
        }
    }
}
