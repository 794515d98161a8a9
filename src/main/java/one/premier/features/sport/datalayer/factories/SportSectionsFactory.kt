/*
 * Turns sport sections into lists of UI items for display. The section's subtype picks the
 * builder, and the params subtype must match it. The promo and popular builders keep only games
 * that have linked match-translation news. For each such game they derive times, labels and
 * subscription flags in Moscow time. Team names go through the two mutable fields: storeTeamNames
 * writes them for each game just before that game's item is built, and the item reads them back.
 */
package one.premier.features.sport.datalayer.factories

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.sport.Game
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportGames
import gpm.tnt_premier.objects.sport.SportLabel
import gpm.tnt_premier.objects.sport.SportNews
import gpm.tnt_premier.objects.sport.SportNewsItem
import gpm.tnt_premier.objects.sport.SportPopularSection
import gpm.tnt_premier.objects.sport.SportPromoSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.objects.sport.Team
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.base.injector.Injector

internal class SportSectionsFactory {
    /**
     * Resolved from the Injector on first access, so nothing is injected until a builder asks for
     * products or subscriptions.
     */
    private val subscriptionStore: SubscriptionStore by lazy { Injector.inject(null, SubscriptionStore::class.java) }

    /**
     * Holds the names for the game currently being built. storeTeamNames resets both fields on
     * every call, so they never carry over from an earlier game.
     */
    private var homeTeamName: String = ""
    private var awayTeamName: String = ""

    /**
     * Promo and popular sections need BaseParams and channel sections need ChannelsParams; any
     * other pairing throws ClassCastException at the cast. Unknown section subtypes return an
     * empty list.
     */
    suspend fun create(section: SportSection, params: IParams): List<SportSection.Item> {
        return when (section) {
            is SportPromoSection -> buildPromoItems(params as BaseParams)
            is SportPopularSection -> buildPopularItems(params as BaseParams, section)
            is SportChannelsSection -> buildChannelItems(params as ChannelsParams, section)
            else -> emptyList()
        }
    }

    /**
     * Builds one item per input channel, in input order, with no filtering.
     */
    private suspend fun buildChannelItems(
        params: ChannelsParams,
        section: SportChannelsSection
    ): List<SportChannelsSection.Item> {
        return buildList {
            for (channel in params.channels) {
                // The channel's matchChannelId is parsed to an int and compared with
                // PremierChannel.matchChannel. If the id is not numeric or nothing matches,
                // premierChannel is null and no product id is passed on.
                val premierChannel = channel.matchChannelId
                    ?.toIntOrNull()
                    ?.let { matchChannelId -> params.premierChannels.values.find { it.matchChannel == matchChannelId } }
                val productInfo = subscriptionStore.getProduct(premierChannel?.productId)
                val productId = productInfo?.tariffs?.firstOrNull()?.productId
                // Checked against the channel itself, so this flag does not depend on whether a
                // product was found.
                val needSubscription = !subscriptionStore.hasSubscription(channel)
                add(
                    element = SportChannelsSection.Item(
                        channel = channel,
                        productId = productId,
                        needSubscription = needSubscription,
                        orderNumber = section.orderNumber,
                        sectionTitle = section.title
                    )
                )
            }
        }
    }

    /**
     * Produces one promo item per game that has news. Labels here are ordered product first, then
     * league.
     */
    private suspend fun buildPromoItems(params: BaseParams): List<SportPromoSection.Item> =
        params.games.games.mapNotNull { game ->
            val tournament = params.games.tournaments?.get(game.tournamentID)
            // Banner image is keyed by the tournament's sport id and becomes "" when the
            // tournament, sport or image is missing.
            val img = params.images[tournament?.sport?.id.orEmpty()]?.banners?.desktop.orEmpty()
            // Links a game to its news when a match-translation material's numeric nodeID equals
            // the news nodeId; the first such news item wins.
            val news = params.news.items.find { news ->
                game.linkedMaterials.any { material ->
                    material.isMatchTranslation() && material.nodeID.toIntOrNull() == news.nodeId
                }
            }

            // Games without matching news are dropped from the result entirely.
            if (news == null) return@mapNotNull null

            val matchDate = buildStatusText(news)
            val tournamentTitle = tournament?.name
            val productInfo = subscriptionStore.getProduct(findProductId(news, params.premierChannels))
            val labels = buildList {
                productInfo?.let { add(SportLabel.Product(it.icon)) }
                tournament?.championship?.logo
                    ?.let {
                        // A league label is added whenever the logo is non-null; an empty logo
                        // yields a label with an empty logo string.
                        if (it.isNotEmpty()) add(SportLabel.League(tournamentTitle.orEmpty(), it))
                        else add(SportLabel.League(tournamentTitle.orEmpty(), ""))
                    }
            }

            val now = Date()
            // Both timestamps are read as Moscow time. SimpleDateFormat.parse throws
            // ParseException if the text does not fit the pattern.
            val mediaStart = createMoscowFormat("yyyy-MM-dd HH:mm:ss").parse(news.mediaStart)
            val mediaFinish = createMoscowFormat("yyyy-MM-dd HH:mm:ss").parse(news.mediaFinish)

            // Empty only while the broadcast is strictly between start and finish. Otherwise it
            // shows the start in Russian, for example "… в 18:30".
            val timeStatusText = if (now > mediaStart && now < mediaFinish) "" else {
                val timeStatus = createMoscowFormat("dd MMMM в HH:mm").format(mediaStart!!)
                timeStatus
            }
            val teamIconMap = params.games.getTeamIcons(game)
            val price = productInfo?.tariffs?.firstOrNull()?.price
            storeTeamNames(game = game, teams = params.games.teams)

            // teamNames joins both found names with " - ", and a missing side becomes "", so only
            // a home name gives "A - ". It falls back to tourName when neither name is found.
            SportPromoSection.Item(
                id = game.id,
                teamNames = run {
                    val team1 = game.participants.getOrNull(0)?.let { params.games.teams?.get(it.teamID)?.name }
                    val team2 = game.participants.getOrNull(1)?.let { params.games.teams?.get(it.teamID)?.name }
                    if (team1 != null || team2 != null) "${team1.orEmpty()} - ${team2.orEmpty()}"
                    else game.tourName.orEmpty()
                },
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                matchDate = matchDate,
                timeStatus = timeStatusText,
                imgUrl = img,
                teamIcons = teamIconMap,
                labels = labels,
                translationState = calculateTranslationState(mediaStart, mediaFinish),
                channelId = news.channel.channelId,
                productId = productInfo?.tariffs?.firstOrNull()?.productId,
                needSubscription = productInfo != null && !subscriptionStore.hasSubscription(findProductId(news, params.premierChannels)),
                availableRegion = params.isAvailableRegion,
                price = price
            )
        }

    /**
     * Same news matching as the promo builder, but labels are ordered Live, league, product, and
     * tile images are used instead of banners.
     */
    private suspend fun buildPopularItems(
        params: BaseParams,
        section: SportPopularSection
    ): List<SportPopularSection.Item> =
        params.games.games.mapNotNull { game ->
            val home = game.participants.getOrNull(0)
            val away = game.participants.getOrNull(1)

            val news = params.news.items.find { news ->
                game.linkedMaterials.any { material ->
                    material.isMatchTranslation() && material.nodeID.toIntOrNull() == news.nodeId
                }
            }

            if (news == null) return@mapNotNull null

            val mediaStart = createMoscowFormat("yyyy-MM-dd HH:mm:ss").parse(news.mediaStart)
            val mediaFinish = createMoscowFormat("yyyy-MM-dd HH:mm:ss").parse(news.mediaFinish)
            val now = Date()

            val productInfo = subscriptionStore.getProduct(findProductId(news, params.premierChannels))
            val tournament = params.games.tournaments?.get(game.tournamentID)
            val tournamentTitle = tournament?.name

            val labels = buildList {
                // Live is shown once the start has passed, unless the news is marked as archive.
                if (mediaStart != null && now > mediaStart && news.mediaType != "archive")
                    add(SportLabel.Live)
                tournament?.championship?.logo
                    ?.let {
                        if (it.isNotEmpty()) add(SportLabel.League(tournamentTitle.orEmpty(), it))
                        else add(SportLabel.League(tournamentTitle.orEmpty(), ""))
                    }
                productInfo?.let { add(SportLabel.Product(it.icon)) }
            }
            val secondName = tournament?.fullname
            // Empty when the tournament has no full name. Otherwise the tour name is appended, so
            // fullname "Cup" with tourName "Round 5" gives "Cup, Round 5".
            val tournamentTitleWithSectionName = if (secondName.isNullOrEmpty()) {
                ""
            } else {
                val nameExtension = if (game.tourName.isNullOrEmpty()) "" else ", ${game.tourName}"
                "$secondName$nameExtension"
            }
            val sportId = tournament?.sport?.id.orEmpty()
            val imageUrl = params.images[sportId]?.tiles?.desktop.orEmpty()
            val teamIconPath = params.games.getTeamIcons(game)
            // Note the >= here against > for the Live label: at exactly the start instant, the
            // item shows a result but no Live label.
            val hasResult = mediaStart != null && now >= mediaStart && game.format != "table"
            // Before the start this shows the date, for example "5 марта"; after the start,
            // non-table games show gameProgress instead.
            val status = if (mediaStart == null) "" else
                if (hasResult) game.gameProgress.orEmpty()
                else createMoscowFormat("d MMMM").format(mediaStart)
            val fullStatus = if (mediaStart == null) "" else
                if (hasResult) game.gameProgress.orEmpty()
                else createMoscowFormat("dd MMMM в HH:mm").format(mediaStart)

            val playedOrPlayed = createMoscowFormat("HH:mm")
            // Before the start it shows the start time. With a missing participant it is empty,
            // and table-format games show the start time. Otherwise it shows the score, with empty
            // results read as "0", for example "2 - 0".
            val time =
                if (mediaStart == null) "" else
                    if (now < mediaStart) createMoscowFormat("HH:mm").format(mediaStart)
                    else if (home == null || away == null) ""
                    else if (game.format == "table") playedOrPlayed.format(mediaStart)
                    else "${home.result.ifEmpty { "0" }} - ${away.result.ifEmpty { "0" }}"

            val matchDate =
                buildStatusText(news)

            // Must run before the item below is built, because the item reads homeTeamName and
            // awayTeamName.
            storeTeamNames(game = game, teams = params.games.teams)

            SportPopularSection.Item(
                id = game.id,
                teamNames = params.games.getTitle(game),
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                tournamentTitle = tournamentTitleWithSectionName,
                matchDate = matchDate,
                status = status,
                fullStatus = fullStatus,
                timeStatus = time,
                imgUrl = imageUrl,
                labels = labels,
                teamIconPath = teamIconPath,
                translationState = calculateTranslationState(mediaStart, mediaFinish),
                channelId = news.channel.channelId,
                productId = productInfo?.tariffs?.firstOrNull()?.productId,
                needSubscription = productInfo != null && !subscriptionStore.hasSubscription(findProductId(news, params.premierChannels)),
                availableRegion = params.isAvailableRegion,
                sectionTitle = section.title,
                orderNumber = section.orderNumber
            )
        }



    /**
     * Picks a Russian status line from the news start and finish times compared with now.
     */
    private fun buildStatusText(item: SportNewsItem): String {
        val mediaStart = PremierDate(
            date = item.mediaStart,
            formatToParse = "yyyy-MM-dd HH:mm:ss"
        )
        val mediaFinish = PremierDate(
            date = item.mediaFinish,
            formatToParse = "yyyy-MM-dd HH:mm:ss"
        )
        val now = PremierDate()

        // the broadcast counts as started one millisecond after its start time
        val text = if (mediaStart.time + 1 <= now.time && now.time < mediaFinish.time) {
            "Трансляция уже началась"
        } else if (now.time < mediaStart.time) {
            // Today and tomorrow show only the time; any later start shows the day, month and
            // time.
            if (mediaStart.isToday()) {
                "Трансляция начнется сегодня в ${mediaStart.getDateString(format = "HH:mm")}"
            } else if (mediaStart.isTomorrow()) {
                "Трансляция начнется завтра в ${mediaStart.getDateString(format = "HH:mm")}"
            } else {
                "Трансляция начнется ${
                    mediaStart.getDateString(
                        format = "dd MMMM в HH:mm"
                    )
                }"
            }
        } else if (now.time > mediaFinish.time) {
            "Трансляция закончилась"
        } else ""
        return text
    }

    /**
     * Matches the news channel's numeric id against PremierChannel.matchChannel and returns that
     * channel's productId. A null item or a non-numeric id gives a null channelId to compare
     * against.
     */
    private fun findProductId(
        item: SportNewsItem?,
        premierChannels: Map<String, AppConfig.PremierChannel>
    ): Int? {
        val channelId = item?.channel?.id?.toIntOrNull()
        return premierChannels.values.find { it.matchChannel == channelId }?.productId
    }

    /**
     * Defaults to IN_PROGRESS, so null times, or now equal to the start, count as in progress. A
     * passed end time sets FINISHED, whatever the start time was.
     */
    private fun calculateTranslationState(startTime: Date?, endTime: Date?): SportSection.TranslationState {
        val now = Date()
        var state = SportSection.TranslationState.IN_PROGRESS

        if (startTime != null) {
            if (now.before(startTime)) {
                state = SportSection.TranslationState.NOT_STARTED
            }
            if (now.after(startTime)) {
                state = SportSection.TranslationState.IN_PROGRESS
            }
        }

        if (endTime != null) {
            if (now.after(endTime)) {
                state = SportSection.TranslationState.FINISHED
            }
        }

        return state
    }

    private fun storeTeamNames(game: Game, teams: Map<String, Team>?) {
        val participants = game.participants
        homeTeamName = ""
        awayTeamName = ""
        // Names are filled only for exactly two participants; any other count leaves both empty.
        // An unknown team id also gives "".
        if (participants.size == 2) {
            val names = participants.map { teams?.get(it.teamID)?.name }
            homeTeamName = names[0].orEmpty()
            awayTeamName = names[1].orEmpty()
        }
    }

    /**
     * Creates a new formatter on every call, using Russian month names and the Moscow zone for
     * both parsing and formatting.
     */
    private fun createMoscowFormat(dateFormat: String): SimpleDateFormat =
        SimpleDateFormat(dateFormat, Locale("ru")).apply {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }

    /**
     * Sealed, so create sees only the two param types declared below.
     */
    sealed interface IParams

    class BaseParams(
        val games: SportGames,
        val news: SportNews,
        val images: Map<String, AppConfig.SportImage?>,
        val premierChannels: Map<String, AppConfig.PremierChannel>,
        val isAvailableRegion: Boolean
    ) : IParams

    class ChannelsParams(
        val channels: List<Channel>,
        val premierChannels: Map<String, AppConfig.PremierChannel>
    ) : IParams

    companion object
}
