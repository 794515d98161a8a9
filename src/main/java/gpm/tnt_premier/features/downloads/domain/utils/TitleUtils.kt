/*
 * Builds a localized title for a video from its content type string and its season and episode
 * numbers. Exclusive types are checked before trailers, and each prefers a non-blank given title,
 * then a numbered string, then a default resource string. Every other type ignores the given
 * title, builds season and episode parts, and returns null when neither number is positive.
 */
package gpm.tnt_premier.features.downloads.domain.utils

import android.content.Context

import gpm.tnt_premier.features.downloads.R
import gpm.tnt_premier.objects.FilmVideo

fun Context.buildFilmVideoTitle(
    filmVideoTitle: String?,
    fullContentType: String?,
    episodeNumber: Int?,
    seasonNumber: Int?,
): String? {
    // Matched by substring, so a combined type string that contains the trailer code still counts
    // as a trailer.
    val existsTrailer: Boolean = fullContentType?.contains(FilmVideo.Type.TRAILER.code) ?: false
    return when {
        fullContentType?.contains(FilmVideo.Type.EXCLUSIVE.code) == true -> {
            when {
                filmVideoTitle.isNullOrBlank().not() -> filmVideoTitle
                // Both numbers must be positive. Zero, negative or missing values fall through to
                // the default exclusive string.
                episodeNumber != null && episodeNumber > 0 && seasonNumber != null && seasonNumber > 0 -> getString(R.string.downloads_renritec_film_exclusive_season_episode, seasonNumber, episodeNumber)
                else -> getString(R.string.downloads_renritec_film_exclusive_default)
            }
        }
        existsTrailer -> {
            when {
                filmVideoTitle.isNullOrBlank().not() -> filmVideoTitle
                seasonNumber != null && seasonNumber > 0 -> getString(R.string.downloads_renritec_film_trailer_season, seasonNumber)
                else -> getString(R.string.downloads_renritec_film_trailer_default)
            }
        }
        else -> {
            // Any type containing "show" uses the release-number wording instead of the episode
            // wording.
            val isTvShow: Boolean = fullContentType?.contains("show") == true
            val buildSeasonTitle: () -> String? = {
                when {
                    seasonNumber != null && seasonNumber > 0 -> getString(R.string.downloads_renritec_title_season_number, seasonNumber)
                    else -> null
                }
            }
            val buildEpisodeTitle: () -> String? = {
                when {
                    episodeNumber != null && episodeNumber > 0 -> getString(if (isTvShow) R.string.downloads_renritec_title_release_number else R.string.downloads_renritec_title_episode_number, episodeNumber)
                    else -> null
                }
            }
            val seasonTitle: String? = buildSeasonTitle()
            val episodeTitle: String? = buildEpisodeTitle()
            when {
                // With season 2 and episode 5, both parts are formatted into one combined string.
                // With only one positive number, that part is returned alone, and with neither the
                // result is null.
                seasonTitle != null && episodeTitle != null -> getString(R.string.downloads_renritec_title_season_and_episode, seasonTitle, episodeTitle)
                else -> seasonTitle ?: episodeTitle
            }
        }
    }
}
