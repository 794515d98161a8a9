/*
 * Maps an item type to a fixed category string; two card types share one value, and unlisted types
 * give null.
 */
package one.premier.feature.showcases.ui.mobile.rows

import gpm.tnt_premier.objects.feed.ItemType

object ShowcasesItemImpressionConverter {
    fun convert(itemType: ItemType) = when(itemType) {
        ItemType.CARDGROUP, ItemType.CARDFEEDSOURCE -> "content"
        ItemType.COLLECTIONS -> "kollekciya"
        ItemType.CHANNEL_GROUP -> "telekanal"
        else -> null
    }
}
