/*
 * Declares a deprecated storage contract for film data. It pairs a get with a put for films,
 * seasons, video lists, video details and video-to-film records, each keyed by a String id. Every
 * getter accepts an optional expirationTimeMs that defaults to null. Video lists are also keyed by
 * a type list and a nullable season.
 */
package gpm.tnt_premier.legacy

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.VideoDetails
import gpm.tnt_premier.objects.VideoToFilm

@Deprecated(message = "Старая реализация")
public interface FilmsStorage {

    public fun getFilm(id: String, expirationTimeMs: Long? = null): Film

    public fun putFilm(id: String, film: Film)

    public fun getFilmSeasons(id: String, expirationTimeMs: Long? = null): List<FilmSeason>

    public fun putFilmSeasons(id: String, seasons: List<FilmSeason>)

    public fun getFilmVideos(id: String, type: List<FilmVideo.Type>, season: Int?, expirationTimeMs: Long? = null): Root<FilmVideo>

    public fun putFilmVideos(id: String, type: List<FilmVideo.Type>, season: Int?, filmVideos: Root<FilmVideo>,)

    /**
     * Takes a function from one Root<FilmVideo> to another, not a finished value.
     */
    public fun updateFilmVideos(id: String, type: List<FilmVideo.Type>, season: Int?, update: (Root<FilmVideo>) -> Root<FilmVideo>,)

    public fun getVideoDetails(id: String, expirationTimeMs: Long? = null): VideoDetails

    public fun putVideoDetails(id: String, videoDetails: VideoDetails)

    public fun getVideoToFilm(id: String, expirationTimeMs: Long? = null): VideoToFilm

    public fun putVideoToFilm(id: String, videoToFilm: VideoToFilm)
}
