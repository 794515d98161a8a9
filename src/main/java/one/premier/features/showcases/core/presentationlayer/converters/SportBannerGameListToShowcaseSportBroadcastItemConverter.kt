/*
 * Turns sport banner games into showcase broadcast items, working on Dispatchers.Default. convert
 * maps each game through the extension below and keeps input order. For each game, the extension
 * gets product info from SportProductInfoConverter and parses the start date with NEWS_PATTERN. It
 * then chooses the two display texts by live status and builds team logos only when both rivals
 * have one. Everything goes into a SportBroadcastState, and the item is keyed by that state's id.
 */
package one.premier.features.showcases.core.presentationlayer.converters

import gpm.tnt_premier.objects.BroadcastStatus
import gpm.tnt_premier.objects.SportBannerGame
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.Teams

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.base.date.PremierDate
import one.premier.base.date.getLocalDateString

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal class SportBannerGameListToShowcaseSportBroadcastItemConverter(
    private val sportProductInfoConverter: SportProductInfoConverter,
) {

    private companion object {
        const val NEWS_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val DATE_PATTERN = "dd MMMM"
        const val TIME_PATTERN = "HH:mm"

        const val FIRST_RIVAL = 0
        const val SECOND_RIVAL = 1
    }

    /**
     * The work runs on the Default dispatcher, so callers may call it from the main thread. An
     * empty input gives an empty immutable list.
     */
    suspend fun convert(sportMainBannerGames: List<SportBannerGame>): ImmutableList<ShowcaseItem.ShowcaseSportBroadcastItem> = withContext(Dispatchers.Default) {
        sportMainBannerGames.map { item -> item.toShowcaseSportBroadcastItem() }.toImmutableList()
    }

    internal suspend fun SportBannerGame.toShowcaseSportBroadcastItem(): ShowcaseItem.ShowcaseSportBroadcastItem {
        val info = sportProductInfoConverter.getSportProductInfo(productCodes)
        val date = PremierDate(dateStart, NEWS_PATTERN)
        // A game counts as started when its start time is at or before the time of a fresh
        // PremierDate(). So a game whose start equals that time already counts as started.
        val isStarted = date.time <= PremierDate().time
        // A live broadcast shows its elapsed time and score instead of the start date and time
        val dateTexts = if (status == BroadcastStatus.LIVE) {
            // Each live field falls back to the start date on its own. A live game with no result
            // but timeFromBeginning set shows that elapsed time next to the start time, for
            // example "19:30".
            Triple(
                timeFromBeginning ?: date.getLocalDateString(DATE_PATTERN),
                result ?: date.getLocalDateString(TIME_PATTERN),
                isStarted,
            )
        } else {
            Triple(
                date.getLocalDateString(DATE_PATTERN),
                date.getLocalDateString(TIME_PATTERN),
                isStarted,
            )
        }
        // teams is null unless rivals holds at least two entries and each of the first two has a
        // non-empty SVG or PNG logo. Extra rivals are ignored.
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
        val championshipName = championship?.name
        // With championship "Cup" and sportTypeName "Hockey" the subtitle is "Cup Hockey". With no
        // championship it is just the sport type name.
        val subtitle = if (championshipName != null) "$championshipName $sportTypeName" else sportTypeName
        // The arguments are positional, so their order must match the SportBroadcastState
        // constructor. The championship name is passed both inside the subtitle and on its own.
        val state = SportBroadcastState(
            id,
            backgroundImage,
            info,
            teams,
            title,
            subtitle,
            dateTexts.first,
            dateTexts.second,
            umaCode,
            live,
            status == BroadcastStatus.LIVE,
            dateTexts.third,
            url,
            status,
            championship?.name,
            championship?.logo,
            info?.productName,
            sportTypeName,
        )
        // The item key is the game id copied into the state.
        return ShowcaseItem.ShowcaseSportBroadcastItem(state, state.id)
    }
}
