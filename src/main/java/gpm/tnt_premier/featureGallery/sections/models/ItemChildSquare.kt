/*
 * Immutable gallery item data with an id, a nullable image URL, a title and a GalleryItemTarget,
 * usable wherever a PostModel is expected.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel

data class ItemChildSquare(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val target: GalleryItemTarget
) : PostModel
