/*
 * Loads one gallery section through the feed provider with the stored flags, screen and limit,
 * then passes the section to the callback with a null error. If loading throws, the exception
 * leaves invoke and the callback is not called.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.features.pages.Screen

class LoadGallerySectionLambda(
    private val provider: FeedProvider,
    private val sectionInfo: GallerySectionInfo,
    private val limit: Long?,
    private val callback: (GallerySection, Throwable?) -> Unit,
    private val screen: Screen?,
    private val forceReload: Boolean,
    private val useCache: Boolean,
) {
    suspend operator fun invoke() = callback(
        provider.loadSectionDataInternal(
            forceReload,
            sectionInfo,
            useCache,
            screen,
            limit,
        ),
        null,
    )
}
