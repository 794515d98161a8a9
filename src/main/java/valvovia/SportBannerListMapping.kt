/*
 * Turns a fixed list of sport banner games into showcase banner items, keeping their order, and
 * returns them as an immutable list.
 */
package valvovia

import gpm.tnt_premier.objects.SportMainBannerGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.converters.SportMainBannerGameListToShowcaseSportBannerListConverter

internal class SportBannerListMapping(
    private val games: List<SportMainBannerGame>,
    private val converter: SportMainBannerGameListToShowcaseSportBannerListConverter
) {

    suspend operator fun invoke(): ImmutableList<ShowcaseItem.ShowcaseSportBannerItem> = converter
        .run {
            games.map { it.toShowcaseSportBannerItem() }
        }
        .toImmutableList()
}
