package gpm.tnt_premier.features.video.businesslayer.objects

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.canHaveProgress
import gpm.tnt_premier.objects.person.PersonsResultItem
import gpm.tnt_premier.objects.video.VideoResultItems

/**
 * A film with its videos as loaded for the content card: episodes (videos), trailers and
 * exclusives each keep the server's page, so paging can start from them.
 */
data class FilmEntity(
    val film: Film,
    val videos: VideoResultItems? = null,
    val trailers: VideoResultItems? = null,
    val exclusives: VideoResultItems? = null,
    val personsResultItem: PersonsResultItem? = null,
    val seasons: List<FilmSeason>? = null,
    val lastViewedVideo: FilmVideo? = null,
    val isTvShow: Boolean = false,
) {

    val episodesResultItems: VideoResultItems?
        get() = videos

    val trailersResultItems: VideoResultItems?
        get() = trailers

    val bonusesResultItems: VideoResultItems?
        get() = exclusives

    val accessibility: String?
        get() = film.accessibility

    /** Episodes, then exclusives, then trailers. */
    val extras: List<FilmVideo>
        get() = videos?.result.orEmpty() + exclusives?.result.orEmpty() + trailers?.result.orEmpty()

    /**
     * Focused progress-capable video first; else the latest non-teaser episode of a show or the
     * first one of anything else; else the first exclusive; else a trailer.
     */
    val availableVideo: FilmVideo?
        get() {
            val focusVideo = extras
                .filter { it.typeInfo.canHaveProgress() }
                .firstOrNull { it.focusVideo == true }
            if (focusVideo != null) return focusVideo
            val episodes = videos?.result.orEmpty()
            val episode = if (film.type?.name == "show") {
                episodes.findLast { it.typeInfo != FilmVideo.Type.TEASER.code }
            } else episodes.firstOrNull { it.typeInfo != FilmVideo.Type.TEASER.code }
            return episode
                ?: exclusives?.result?.firstOrNull()
                ?: trailers?.result?.firstOrNull { it.focusVideo == true }
                ?: findFilmVideo(FilmVideo.Type.TRAILER)
        }

    fun findFilmVideo(type: FilmVideo.Type): FilmVideo? = extras.firstOrNull { it.typeInfo == type.code }

    fun findFilmVideo(id: String?): FilmVideo? = extras.firstOrNull { it.id == id }

    /** The server marks the video watched last with focus_video. */
    fun findLastViewedFilmVideo(): FilmVideo? = extras.firstOrNull { it.focusVideo == true }
}
