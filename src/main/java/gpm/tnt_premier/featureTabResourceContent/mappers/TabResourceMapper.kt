/*
 * Turns feed group payloads (card groups, promo groups and tags) into one page for paging: a list
 * of SectionItem plus the next-page Url. The untyped map picks the typed overload by runtime
 * class. Each overload walks the group's results and skips entries that are null or have no id. It
 * fills a SectionItem whose ItemExtra records the item type, then passes the list and the raw next
 * link to pairWithNextPageInfo.
 */
package gpm.tnt_premier.featureTabResourceContent.mappers

import gpm.tnt_premier.featureTabResourceContent.models.ItemExtra
import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo.Url

import javax.inject.Inject

class TabResourceMapper @Inject constructor() {

    /**
     * Only CARDGROUP gets PORTRAIT; TAGS and every other type, PROMO included, fall through to
     * LANDSCAPE.
     */
    fun itemRatio(type: ItemType): Ratio {
        return when (type) {
            ItemType.CARDGROUP -> Ratio.PORTRAIT
            ItemType.TAGS -> Ratio.LANDSCAPE
            else -> Ratio.LANDSCAPE
        }
    }

    /**
     * Lets a caller holding an untyped payload reach the right overload; null or any class other
     * than the three groups throws IllegalArgumentException.
     */
    fun map(item: Any?): Pair<List<SectionItem>, Url?> {
        return when {
            item is Cardgroup -> map(item)
            item is Promogroup -> map(item)
            item is Tags -> map(item)
            else -> throw IllegalArgumentException("TabResourceMapper can't map $item")
        }
    }

    /**
     * A null list becomes an empty page, and a null next link stays a null Url.
     */
    fun pairWithNextPageInfo(list: List<SectionItem>?, next : String?) =
        Pair(list ?: emptyList(), next?.let { Url(it) })

    /**
     * Results of [null, item with id "7", item with null id] give a one-element list, and null
     * results give an empty list. The object id is stored as a string, which the presenter later
     * uses to open film details.
     */
    fun map(cardGroup: Cardgroup): Pair<List<SectionItem>, Url?> {
        val list = cardGroup.results?.let { results ->
            ArrayList<SectionItem>().also { list ->
                results.forEach {
                    list.add(
                        SectionItem(
                            id = it?.id ?: return@forEach,
                            title = it.objectApi?.name ?: "",
                            imageUrl = it.objectApi?.picture,
                            isPlayable = false,
                            imgRatio = itemRatio(ItemType.CARDGROUP),
                            extras = ItemExtra(
                                objectId = it.objectId?.toString(),
                                type = ItemType.CARDGROUP
                            ),
                            labels = it.labels
                        )
                    )
                }
            }
        }
        return pairWithNextPageInfo(list, cardGroup.next)
    }

    /**
     * Promo items get a null objectId, and the presenter's selection handler ignores the PROMO
     * type, so tapping one does nothing.
     */
    fun map(promoGroup: Promogroup): Pair<List<SectionItem>, Url?> {
        val list = promoGroup.results?.let { results ->
            ArrayList<SectionItem>().also { list ->
                results.forEach {
                    list.add(
                        SectionItem(
                            id = it?.id ?: return@forEach,
                            title = it.title ?: "",
                            imageUrl = it.picture,
                            isPlayable = false,
                            imgRatio = itemRatio(ItemType.PROMO),
                            extras = ItemExtra(
                                objectId = null,
                                type = ItemType.PROMO
                            )
                        )
                    )
                }
            }
        }
        return pairWithNextPageInfo(list, promoGroup.next)
    }

    /**
     * Tag items are the only playable ones. Their own id doubles as objectId, which the presenter
     * hands to the player, and a missing thumbnail becomes an empty string rather than null.
     */
    fun map(tags: Tags): Pair<List<SectionItem>, Url?> {
        val list = tags.results?.let { results ->
            ArrayList<SectionItem>().also { list ->
                results.forEach {
                    list.add(
                        SectionItem(
                            id = it?.id ?: return@forEach,
                            title = it.title ?: "",
                            imageUrl = it.thumbnailUrl ?: "",
                            isPlayable = true,
                            imgRatio = itemRatio(ItemType.TAGS),
                            extras = ItemExtra(
                                objectId = it.id,
                                type = ItemType.TAGS,
                                ageRestriction = it.ageRestriction
                            )
                        )
                    )
                }
            }
        }
        return pairWithNextPageInfo(list, tags.next)
    }
}
