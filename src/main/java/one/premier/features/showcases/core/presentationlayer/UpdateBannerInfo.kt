/*
 * Bundles a gallery section, a showcase item and an index.
 */
package one.premier.features.showcases.core.presentationlayer

import gpm.tnt_premier.objects.feed.GallerySectionInfo

data class UpdateBannerInfo(
    val section: GallerySectionInfo,
    val item: ShowcaseItem<*>,
    val index: Int,
)
