/*
 * Landscape gallery child as a data class, so equal id, image URL and target make instances equal.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel

data class ItemChildLandscape(
    val id: String,
    val imageUrl: String?,
    val target: GalleryItemTarget
) : PostModel
