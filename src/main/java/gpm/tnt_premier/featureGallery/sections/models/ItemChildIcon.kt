/*
 * Icon gallery child holding an id, optional image URL and target; not a data class, so equality
 * is by reference.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel

class ItemChildIcon(
    val id: String,
    val imageUrl: String?,
    val target: GalleryItemTarget
) : PostModel
