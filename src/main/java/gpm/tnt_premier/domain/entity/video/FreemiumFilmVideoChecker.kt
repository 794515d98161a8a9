/*
 * Finds a film video's tag whose id equals the configured freemium tag id; isFreemium reports
 * whether one exists.
 */
package gpm.tnt_premier.domain.entity.video

import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import javax.inject.Inject

class FreemiumFilmVideoChecker @Inject constructor() {
    fun isFreemium(
        filmVideo: FilmVideo,
        freemiumFilmVideoTag: AppConfig.Freemium.FreemiumFilmVideoTag,
    ): Boolean {
        return findFreemiumTag(filmVideo, freemiumFilmVideoTag) != null
    }

    fun findFreemiumTag(
        filmVideo: FilmVideo,
        freemiumFilmVideoTag: AppConfig.Freemium.FreemiumFilmVideoTag,
    ): FilmVideo.Tag? {
        // A null or blank configured id yields null, so tags with blank ids never match.
        if (freemiumFilmVideoTag.id.isNullOrBlank()) return null
        // The first tag with an equal id wins; a null tag list or null tags give no match.
        return filmVideo.allTags?.firstOrNull { tag -> tag?.id == freemiumFilmVideoTag.id }
    }
}
