/*
 * Contract for queuing feed section item impressions, reporting them for a screen, and clearing
 * them together with a shared set flow.
 */
package one.premier.video.presentationlayer.adapters

import gpm.tnt_premier.feature.analytics.FeedSectionItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.flow.MutableStateFlow

interface IFeedImpressionHelper {

    val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>

    fun clearTrackedItems()

    fun onNewSectionItemImpression(gallerySectionInfo: GallerySectionInfo, sectionItem: FeedSectionItem)

    fun startImpressionTracking(screen: String)
}
