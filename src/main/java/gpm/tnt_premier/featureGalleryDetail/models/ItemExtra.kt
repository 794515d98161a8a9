/*
 * Carries an item's object id, its ItemType and an optional age limit as a PostModel.
 */
package gpm.tnt_premier.featureGalleryDetail.models

import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.objects.PostModel

data class ItemExtra(val objectId: String?,
                     val type: ItemType,
                     val ageRestriction: Int? = null
) : PostModel
