/*
 * Caches film data in expiring storages, with one typed storage and one table for each kind:
 * films, season lists, Root-wrapped video lists, video details and video-to-film links. Each get
 * reads by id and each put writes by id, except film videos. Their key combines id, type codes and
 * season, so a separate list is cached for each filter. updateFilmVideos rewrites a cached video
 * list through a transform supplied by the caller.
 */
package gpm.tnt_premier.data.storage.gpmUma.films

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.legacy.FilmsStorage
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.VideoDetails
import gpm.tnt_premier.objects.VideoToFilm
import javax.inject.Inject

@Deprecated("Старая реализация")
class FilmsStorageImpl @Inject constructor(
    storageFilm: ExpiringDataStorage<Film>,
    storageSeasons: ExpiringDataStorage<List<FilmSeason>>,
    storageEpisodes: ExpiringDataStorage<Root<FilmVideo>>,
    storageVideoToFilm: ExpiringDataStorage<VideoToFilm>,
    storageVideoDetails: ExpiringDataStorage<VideoDetails>
) : FilmsStorage {

    /**
     * Ids are used directly as keys in these storages, except in videosStorage, which is keyed
     * through buildCacheKey.
     */
    private val filmStorage = storageFilm
    private val seasonsStorage = storageSeasons
    private val videosStorage = storageEpisodes
    private val videoToFilmStorage = storageVideoToFilm
    private val videoDetailsStorage = storageVideoDetails

    // Key format: "<id>-<type codes joined by ','>-<season>"
    private fun buildCacheKey(id: String, type: List<FilmVideo.Type>, season: Int?): String {
        val typeCode = type.joinToString(separator = ",") { it.code }
        // For example, id "42" with type codes "a" and "b" and a null season gives "42-a,b-null".
        // The key depends on type order, so [b, a] gives a different entry, and an empty type list
        // gives "42--null".
        return "$id-$typeCode-$season"
    }

    override fun getFilm(id: String, expirationTimeMs: Long?): Film {
        return filmStorage.get(Table.FILMS, id, expirationTimeMs)
    }

    override fun getFilmSeasons(id: String, expirationTimeMs: Long?): List<FilmSeason> {
        return seasonsStorage.get(Table.FILM_SEASONS, id, expirationTimeMs)
    }

    override fun getFilmVideos(
        id: String, type: List<FilmVideo.Type>, season: Int?, expirationTimeMs: Long?
    ): Root<FilmVideo> {
        // Finds only what putFilmVideos stored with the same id, the same types in the same order,
        // and the same season, because both build the key the same way.
        return videosStorage.get(Table.FILM_VIDEOS, buildCacheKey(id, type, season), expirationTimeMs)
    }

    override fun getVideoDetails(id: String, expirationTimeMs: Long?): VideoDetails {
        return videoDetailsStorage.get(Table.VIDEO_DETAILS, id, expirationTimeMs)
    }

    override fun getVideoToFilm(id: String, expirationTimeMs: Long?): VideoToFilm {
        return videoToFilmStorage.get(Table.VIDEO_TO_FILM, id, expirationTimeMs)
    }

    override fun putFilm(id: String, film: Film) {
        filmStorage.put(Table.FILMS, id, film)
    }

    override fun putFilmSeasons(id: String, seasons: List<FilmSeason>) {
        seasonsStorage.put(Table.FILM_SEASONS, id, seasons)
    }

    override fun putFilmVideos(id: String, type: List<FilmVideo.Type>, season: Int?, filmVideos: Root<FilmVideo>) {
        // Stores under the same composite key that getFilmVideos and updateFilmVideos rebuild, so
        // a later read must pass identical arguments.
        videosStorage.put(Table.FILM_VIDEOS, buildCacheKey(id, type, season), filmVideos)
    }

    override fun putVideoDetails(id: String, videoDetails: VideoDetails) {
        videoDetailsStorage.put(Table.VIDEO_DETAILS, id, videoDetails)
    }

    override fun putVideoToFilm(id: String, videoToFilm: VideoToFilm) {
        videoToFilmStorage.put(Table.VIDEO_TO_FILM, id, videoToFilm)
    }

    override fun updateFilmVideos(
        id: String,
        type: List<FilmVideo.Type>,
        season: Int?,
        update: (Root<FilmVideo>) -> Root<FilmVideo>
    ) {
        // The transform runs only on an existing entry. For a missing one the lambda returns null
        // without calling update, and that null goes back to the storage's update.
        videosStorage.update(Table.FILM_VIDEOS, buildCacheKey(id, type, season)) { it?.let(update) }
    }
}
