/*
 * Converts a list of sport banner games into showcase broadcast items, one per game in the
 * original order, and returns them as an immutable list.
 */
package valvovia

import gpm.tnt_premier.objects.SportBannerGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.converters.SportBannerGameListToShowcaseSportBroadcastItemConverter

internal class SportBroadcastItemsMapper(
    private val games: List<SportBannerGame>,
    private val converter: SportBannerGameListToShowcaseSportBroadcastItemConverter
) {

    suspend fun map(): ImmutableList<ShowcaseItem.ShowcaseSportBroadcastItem> {
        // Presized to the game count; an empty game list yields an empty result.
        val items = ArrayList<ShowcaseItem.ShowcaseSportBroadcastItem>(games.size)
        for (game in games) {
            items.add(with(converter) { game.toShowcaseSportBroadcastItem() })
        }
        return items.toImmutableList()
    }
}
