/*
 * Gallery item data with both a title and a subtitle, plus an id, a nullable image URL and a
 * GalleryItemTarget; data-class equality compares all five fields.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel

data class ItemChildSquareOverlay(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val subtitle: String,
    val target: GalleryItemTarget
) : PostModel
