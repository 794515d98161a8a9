/*
 * Contract for tracking item impressions per screen, with a shared state flow of items whose
 * images have loaded.
 */
package one.premier.video.presentationlayer.adapters

import kotlinx.coroutines.flow.MutableStateFlow

internal interface IImpressionHelper {
    val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
    fun startImpressionTracking(screen: String, prevScreen: String?)
    fun clearTrackedItems()
    fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: Any)
}
