/*
 * Turns main sport banner games into showcase banner items on Dispatchers.Default. For each game,
 * the extension gets product info and resolves the two rival logos. It then works out a broadcast
 * state: a watch-now offer for live games, or a watch-later label with a formatted time for
 * others. The result goes into a SportBannerState keyed by the game id, and convert keeps input
 * order.
 */
package one.premier.features.showcases.core.presentationlayer.converters

import gpm.tnt_premier.objects.BroadcastState
import gpm.tnt_premier.objects.BroadcastStatus
import gpm.tnt_premier.objects.SportBannerState
import gpm.tnt_premier.objects.SportMainBannerGame
import gpm.tnt_premier.objects.Teams

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.base.date.PremierDate
import one.premier.base.date.getLocalDateString
import one.premier.feature.sport.entity.BroadcastLaterState

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal class SportMainBannerGameListToShowcaseSportBannerListConverter(
    private val sportProductInfoConverter: SportProductInfoConverter,
) {

    private companion object {
        const val NEWS_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val TIME_PATTERN = "HH:mm"
        const val GAME_TIME_PATTERN = "dd MMMM в HH:mm"

        const val FIRST_RIVAL = 0
        const val SECOND_RIVAL = 1
    }

    /**
     * Runs on the Default dispatcher and keeps input order. An empty input yields an empty
     * immutable list.
     */
    suspend fun convert(sportMainBannerGames: List<SportMainBannerGame>): ImmutableList<ShowcaseItem.ShowcaseSportBannerItem> = withContext(Dispatchers.Default) {
        sportMainBannerGames.map { item -> item.toShowcaseSportBannerItem() }.toImmutableList()
    }

    internal suspend fun SportMainBannerGame.toShowcaseSportBannerItem(): ShowcaseItem.ShowcaseSportBannerItem {
        val info = sportProductInfoConverter.getSportProductInfo(productCodes)
        val gameId = id
        val background = backgroundImage
        val gameChampionship = championship
        // teams is null unless rivals holds at least two entries and each of the first two has a
        // non-empty SVG or PNG logo.
        val teams = run {
            val firstRival = rivals?.getOrNull(FIRST_RIVAL) ?: return@run null
            val secondRival = rivals?.getOrNull(SECOND_RIVAL) ?: return@run null
            // The SVG logo is preferred, the PNG one is the fallback
            val firstLogo = firstRival.logoImage?.logoSvg?.takeIf { it.isNotEmpty() }
                ?: firstRival.logoImage?.logoPng?.takeIf { it.isNotEmpty() }
                ?: return@run null
            val secondLogo = secondRival.logoImage?.logoSvg?.takeIf { it.isNotEmpty() }
                ?: secondRival.logoImage?.logoPng?.takeIf { it.isNotEmpty() }
                ?: return@run null
            Teams(firstLogo, secondLogo, firstRival.name, secondRival.name)
        }
        val gameTitle = title
        val gameStatus = status
        val date = PremierDate(dateStart, NEWS_PATTERN)
        // The branches are checked in order, so a live game always gets WatchNow, even when it
        // started today. A game that is not live and starts today at 19:30 gives WatchLater(TODAY,
        // "19:30"). A game tomorrow gives TOMORROW with only the time. Any other date gives LATER
        // with the day, month and time.
        val broadcastState = when {
            // The subscription text, price and product id come from the product info. All three
            // are null when no info was found.
            gameStatus == BroadcastStatus.LIVE -> BroadcastState.WatchNow(
                info?.subscriptionText,
                info?.subscriptionPrice,
                info?.productId,
            )
            date.isToday() -> BroadcastState.WatchLater(
                BroadcastLaterState.TODAY,
                date.getLocalDateString(TIME_PATTERN),
            )
            date.isTomorrow() -> BroadcastState.WatchLater(
                BroadcastLaterState.TOMORROW,
                date.getLocalDateString(TIME_PATTERN),
            )
            else -> BroadcastState.WatchLater(
                BroadcastLaterState.LATER,
                date.getLocalDateString(GAME_TIME_PATTERN),
            )
        }
        // The arguments are positional and must follow the SportBannerState constructor's order.
        // The raw status is passed alongside the derived broadcast state.
        val bannerState = SportBannerState(
            gameId,
            background,
            info,
            gameChampionship,
            teams,
            gameTitle,
            broadcastState,
            umaCode,
            url,
            status,
        )
        return ShowcaseItem.ShowcaseSportBannerItem(bannerState, bannerState.id)
    }
}
