/*
 * Turns a list of film seasons into season list entries that all carry the same film id, title and
 * age limit. The two shorter overloads only pick those three values from either a FilmInfo or a
 * FilmSeasonsParams and pass them to the full mapper. The full mapper builds each title from a
 * string resource, reverses the order if asked, and pairs the list with no next page.
 */
package gpm.tnt_premier.featureFilmDetail.sections.mappers

import gpm.tnt_premier.domain.entity.pairWith
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class SeasonsMapper @Inject constructor(
    private val resourceManager: ResourceManager,
) {

    fun map(
        filmSeasons: List<FilmSeason>,
        filmInfo: FilmInfo,
        reverseSeasons: Boolean
    ): Pair<List<SeasonInfo>, NextPageInfo.Url?> =
        map(
            filmSeasons = filmSeasons,
            filmId = filmInfo.id,
            filmTitle = filmInfo.title,
            ageRestriction = filmInfo.ageRestriction,
            reverseSeasons = reverseSeasons
        )

    fun map(
        filmSeasons: List<FilmSeason>,
        initParam: FilmSeasonsParams,
        reverseSeasons: Boolean
    ): Pair<List<SeasonInfo>, NextPageInfo.Url?> =
        map(
            filmSeasons = filmSeasons,
            filmId = initParam.filmId,
            filmTitle = initParam.filmTitle,
            ageRestriction = initParam.ageRestriction,
            reverseSeasons = reverseSeasons
        )

    fun map(
        filmSeasons: List<FilmSeason>,
        filmId: String,
        filmTitle: String?,
        ageRestriction: Int?,
        reverseSeasons: Boolean,
    ): Pair<List<SeasonInfo>, NextPageInfo.Url?> {
        val result = filmSeasons.map {
            val season = it.number
            // A missing season number gives an empty title instead of a formatted one, while the
            // number field stays null.
            val title = season?.let {
                resourceManager.getString(R.string.film_season, season)
            } ?: ""
            SeasonInfo(
                filmId = filmId,
                filmTitle = filmTitle,
                ageRestriction = ageRestriction,
                number = season,
                title = title
            )
        }
            .let {
                // Reversal applies to the mapped list as a whole: seasons 1, 2, 3 come out as 3,
                // 2, 1.
                if (reverseSeasons) {
                    it.reversed()
                } else {
                    it
                }
            }
        // The next-page part is always null, so callers get the full list as a single page.
        return result.pairWith(null)
    }
}
