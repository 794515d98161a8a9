/*
 * Extra data kept on each SectionItem (item type, optional object id and age restriction), read
 * back when an item is selected.
 */
package gpm.tnt_premier.featureTabResourceContent.models

import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.objects.PostModel

data class ItemExtra (
        val objectId: String?,
        val type: ItemType,
        val ageRestriction: Int? = null
) : PostModel
