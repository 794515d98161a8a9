/*
 * Same shape as ItemChildSquare but with no title: an id, a nullable image URL and a
 * GalleryItemTarget, passed on as a PostModel.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel

data class ItemChildSquareBig(
    val id: String,
    val imageUrl: String?,
    val target: GalleryItemTarget
) : PostModel
