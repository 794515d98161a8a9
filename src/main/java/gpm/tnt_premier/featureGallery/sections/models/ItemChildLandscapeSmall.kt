/*
 * Landscape child that also carries a title, which takes part in data-class equality and copying.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel

data class ItemChildLandscapeSmall(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val target: GalleryItemTarget
) : PostModel
