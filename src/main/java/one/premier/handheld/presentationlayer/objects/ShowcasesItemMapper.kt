/*
 * Unwraps showcase entries to the payload they carry and maps feed item types to short context
 * labels; the two methods are independent and keep no state.
 */
package one.premier.handheld.presentationlayer.objects

import gpm.tnt_premier.objects.feed.ItemType
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

class ShowcasesItemMapper {

    /**
     * Returns the item of the five listed ShowcaseItem subtypes; null input or any other subtype
     * gives null.
     */
    fun extractShowcaseItem(showcaseItem: ShowcaseItem<*>?): Any? {
        return when (showcaseItem) {
            is ShowcaseItem.ShowcaseCardItem -> showcaseItem.item
            is ShowcaseItem.ShowcaseChannelItem -> showcaseItem.item
            is ShowcaseItem.ShowcaseCollectionsItem -> showcaseItem.item
            is ShowcaseItem.ShowcaseGuestBlockItem -> showcaseItem.item
            is ShowcaseItem.ShowcaseViewProgressCardItem -> showcaseItem.item
            else -> null
        }
    }

    fun toImpressionContext(itemType: ItemType?): String? =
        when (itemType) {
            // Card groups and feed sources share the same label.
            ItemType.CARDGROUP -> "content"
            ItemType.CARDFEEDSOURCE -> "content"
            ItemType.CHANNEL_GROUP -> "telekanal"
            ItemType.COLLECTIONS -> "kollekciya"
            else -> null
        }
}
