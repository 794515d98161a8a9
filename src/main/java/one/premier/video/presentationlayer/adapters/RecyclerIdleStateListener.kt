/*
 * Records section item impressions only when a RecyclerView stops scrolling. It passes the view,
 * the helper provider and the impression callback to trackSectionForAnalytics.
 */
package one.premier.video.presentationlayer.adapters

import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.feature.analytics.FeedSectionItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo

internal class RecyclerIdleStateListener(
    private val helperProvider: ISectionImpressionHelperProvider,
    private val onNewSectionItemImpression: (gallerySectionInfo: GallerySectionInfo,
                                             sectionItem: FeedSectionItem) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling states are ignored, so items are counted only once scrolling has
        // come to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackSectionForAnalytics(
                recyclerView, helperProvider, onNewSectionItemImpression
            )
        }
    }
}
