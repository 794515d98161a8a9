/*
 * Resolves an alias to a real id for the given item type, then loads that card group. Without a
 * count and with fillToMinSize it calls loadCardgroupUntilMinSize with 20, otherwise loadCardgroup
 * with the count.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ItemType

private suspend fun FeedProvider.loadCardgroupFor(
    type: ItemType,
    count: Int?,
    fillToMinSize: Boolean,
    renewData: Boolean,
    realAlias: String
): Cardgroup {
    val realId = resolveId(realAlias, type)

    return if (count == null && fillToMinSize) {
        loadCardgroupUntilMinSize(realId, 20, renewData)
    } else {
        loadCardgroup(realId, count, renewData)
    }
}
