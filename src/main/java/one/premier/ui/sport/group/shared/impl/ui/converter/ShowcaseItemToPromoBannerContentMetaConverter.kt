/*
 * Maps showcase items of several unrelated model types into the content meta that the TV promo
 * banner displays. A single convert call inspects the runtime type. Three feed and promo item
 * types become PromoBannerContentMeta, sport banner and sport broadcast states become
 * SportContentMeta, and anything else, including null, yields null. The promo branches share the
 * same shaping rules: at most two genre names, only the first country's name, and labels copied
 * field by field into Label objects. The converter holds no state, so one instance can serve any
 * number of calls.
 */
package one.premier.ui.sport.group.shared.impl.ui.converter

import gpm.tnt_premier.objects.FilmGenre
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.SportBannerState
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.feed.ItemCardgroupCatalog
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlinx.collections.immutable.toImmutableList

import one.premier.ui.promo.banner.tv.entity.ContentMeta
import one.premier.ui.promo.banner.tv.entity.Label
import one.premier.ui.promo.banner.tv.entity.PromoBannerContentMeta
import one.premier.ui.promo.banner.tv.entity.SportContentMeta

class ShowcaseItemToPromoBannerContentMetaConverter {
    /**
     * Branches are tested top to bottom and the first matching type wins. The two sport branches
     * differ: SportBannerState uses the desktop variant of its background image and forwards
     * broadcastState, while SportBroadcastState reads ready URL fields and passes no
     * broadcastState.
     */
    fun convert(item: Any?): ContentMeta? = when(item) {
        is ResultsItemPromo -> {
            val type = item.type
            val isPromo = item.isTargetBanner
            val pictures = item.pictures
            val name = item.title

            // Target banners show the full description. Otherwise the short description is
            // preferred, but an empty one counts as missing: a shortDescription of "" becomes null
            // through ifEmpty, so tvDescription is used instead.
            val description = if (item.isTargetBanner) {
                item.description
            } else {
                item.shortDescription?.ifEmpty { null } ?: item.tvDescription
            }
            val rating = item.rating
            val ageRestriction = item.ageRestriction
            val duration = item.duration
            val seasonsCount = item.seasonsCount
            val yearStart = item.yearStart
            val yearEnd = item.yearEnd

            val filmGenres = item.genres
            // Only the first two genres are read, and a missing genre or one without a name is
            // dropped. So genres [A, B, C] give [A, B], a single genre gives [A], and a null or
            // empty list gives an empty list.
            val mainGenres = listOfNotNull(
                filmGenres?.getOrNull(0)?.name,
                filmGenres?.getOrNull(1)?.name,
            )
                .toImmutableList()

            // Only the first country is shown; a null or empty list leaves the country null.
            val country = item.countries?.firstOrNull()
            val countries = country?.name

            // A null label list stays null rather than becoming empty; each label keeps its type,
            // colours and text unchanged.
            val labels = item.labelsPromo?.map {
                Label(
                    type = it.type,
                    backgroundColor = it.backgroundColor,
                    textColor = it.textColor,
                    text = it.text,
                )
            }?.toImmutableList()

            PromoBannerContentMeta(
                type = type,
                isTargetBanner = isPromo,
                pictures = pictures,
                title = name,
                description = description,
                rating = rating,
                ageRestriction = ageRestriction,
                genres = mainGenres,
                country = countries,
                duration = duration,
                seasonsCount = seasonsCount,
                yearStart = yearStart,
                yearEnd = yearEnd,
                labels = labels,
                trailerId = item.trailerId,
                tvId = item.tvId,
                picture = item.picture,
            )
        }

        is ResultsItemCardgroup -> {
            // Genres are wrapped as FilmGenre with the numeric id turned into a string, though
            // only the names of the first two reach the result.
            val filmGenres = item.genres
                .map {
                    FilmGenre(
                        id = it.id.toString(),
                        name = it.name,
                        isMainGenre = it.main,
                    )
                }

            val mainGenres = listOfNotNull(
                filmGenres.getOrNull(0)?.name,
                filmGenres.getOrNull(1)?.name,
            )
                .toImmutableList()

            // Nearly every field comes from objectApi, so a missing objectApi leaves title,
            // pictures, description and the rest null. Rating and labels come from the item
            // itself, and duration is always null.
            PromoBannerContentMeta(
                type = item.objectApi?.type,
                pictures = item.objectApi?.pictures,
                title = item.objectApi?.name,
                description = item.objectApi?.description,
                rating = item.rating,
                ageRestriction = item.objectApi?.ageRestriction,
                genres = mainGenres,
                country = item.objectApi?.countries?.firstOrNull()?.name,
                duration = null,
                seasonsCount = item.objectApi?.seasonsCount,
                yearStart = item.objectApi?.yearStart,
                yearEnd = item.objectApi?.yearEnd,
                labels = item.labels?.map {
                    Label(
                        type = it.type,
                        backgroundColor = it.backgroundColor,
                        textColor = it.textColor,
                        text = it.text,
                    )
                }?.toImmutableList(),
                trailerId = item.objectApi?.trailerId,
            )
        }

        is ItemCardgroupCatalog -> {
            val type = item.type
            val pictures = item.pictures
            val name = item.name

            val description = item.description
            val rating = item.rating
            val ageRestriction = item.ageRestriction
            val seasonsCount = item.seasonsCount
            val yearStart = item.yearStart
            val yearEnd = item.yearEnd

            val filmGenres = item.genres
            // This applies the same first-two-names rule as the other branches, after the
            // FilmGenre mapping.
            val mainGenres = filmGenres
                .map {
                    FilmGenre(
                        id = it.id.toString(),
                        name = it.name,
                        isMainGenre = it.main,
                    )
                }
                .let { genres ->
                    listOfNotNull(
                        genres.getOrNull(0)?.name,
                        genres.getOrNull(1)?.name,
                    )
                        .toImmutableList()
                }

            val country = item.countries?.firstOrNull()
            val countries = country?.name

            val labels = item.labels?.map {
                Label(
                    type = it.type,
                    backgroundColor = it.backgroundColor,
                    textColor = it.textColor,
                    text = it.text,
                )
            }?.toImmutableList()

            // Unlike the ResultsItemPromo branch, this one passes no isTargetBanner, tvId or
            // picture, and duration is fixed to null.
            PromoBannerContentMeta(
                type = type,
                pictures = pictures,
                title = name,
                description = description,
                rating = rating,
                ageRestriction = ageRestriction,
                genres = mainGenres,
                country = countries,
                duration = null,
                seasonsCount = seasonsCount,
                yearStart = yearStart,
                yearEnd = yearEnd,
                labels = labels,
                trailerId = item.trailerId,
            )
        }

        is SportBannerState -> SportContentMeta(
            id = item.id,
            channelId = item.channelId,
            background = item.backgroundImage?.desktop,
            title = item.title,
            sportProductInfo = item.sportProductInfo,
            championshipLogo = item.championship?.logo,
            championshipTitle = item.championship?.name,
            teams = item.teams,
            broadcastState = item.broadcastState,
            status = item.status,
        )

        is SportBroadcastState -> SportContentMeta(
            id = item.id,
            channelId = item.channelId,
            background = item.backgroundImageUrl,
            title = item.title,
            sportProductInfo = item.sportProductInfo,
            championshipLogo = item.championshipLogoUrl,
            championshipTitle = item.championshipName,
            teams = item.teams,
            status = item.status,
        )

        else -> null
    }
}
