/*
 * Serves a film's videos, video details and video-to-film data either from the remote API or from
 * local storage, and writes them back to that storage. Every result is a Single or Completable
 * passed through schedule(schedulersProvider), so API calls and storage calls go through the same
 * scheduling. Writes and updates of a film's video list also push a FilmVideosCacheEvent through a
 * shared publisher. Observers of filmVideosCacheObservable can use that event to learn that a
 * cached list has changed.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi
import gpm.tnt_premier.data.repository.ChangePublisher
import gpm.tnt_premier.data.repository.publish
import gpm.tnt_premier.domain.entity.api.common.FilmVideosCacheEvent
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.gpmUma.FilmVideosRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.legacy.FilmsStorage
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.VideoDetails
import gpm.tnt_premier.objects.VideoToFilm

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class FilmVideosRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaFilmsApi: GpmUmaFilmsApi,
    private val filmsStorage: FilmsStorage
) : FilmVideosRepo {

    /**
     * Built on the ui scheduler from the same provider. Each event carries the filmId, type list
     * and season that key a cached list, which are the same arguments getFilmVideosFromCache
     * takes.
     */
    private val filmVideoCachePublisher = ChangePublisher<FilmVideosCacheEvent>(schedulersProvider.ui)

    /**
     * Only putFilmVideosToCache and updateFilmVideosInCache feed this stream. Video details and
     * video-to-film writes never emit here.
     */
    val filmVideosCacheObservable: Observable<FilmVideosCacheEvent> = filmVideoCachePublisher.observable

    fun getFilmVideos(
        filmId: String,
        type: List<FilmVideo.Type>,
        season: Int?
    ): Single<Root<FilmVideo>> {
        // Types go to the API as one comma-separated string of their codes, in list order: codes "a"
        // and "b" become "a,b". A null season is forwarded as is.
        return umaFilmsApi
            .getFilmVideos(
                filmId,
                season,
                type.joinToString(",") { it.code }
            )
            .schedule(schedulersProvider)
    }

    fun getFilmVideosByUrl(url: String): Single<Root<FilmVideo>> {
        return umaFilmsApi
            .getFilmVideosByUrl(url)
            .schedule(schedulersProvider)
    }

    /**
     * Both season and expirationTimeMs are handed to storage unchanged, null included. The type
     * list keeps its order, unlike the API path, which joins the codes into one string.
     */
    fun getFilmVideosFromCache(
        filmId: String,
        type: List<FilmVideo.Type>,
        season: Int?,
        expirationTimeMs: Long?
    ): Single<Root<FilmVideo>> {
        // The storage read is wrapped in single so that it can be scheduled the same way as the
        // remote calls.
        return single {
            filmsStorage.getFilmVideos(filmId,type, season, expirationTimeMs)
        }.schedule(schedulersProvider)
    }

    fun getVideoDetails(videoId: String): Single<VideoDetails> {
        return umaFilmsApi
            .getVideoDetails(videoId)
            .schedule(schedulersProvider)
    }

    fun getVideoDetailsFromCache(
        videoId: String,
        expirationTimeMs: Long?
    ): Single<VideoDetails> {
        return single {
            filmsStorage.getVideoDetails(videoId, expirationTimeMs)
        }.schedule(schedulersProvider)
    }

    /**
     * This is the only method here that overrides FilmVideosRepo. Note that the API takes
     * profileID before videoId, the reverse of this signature, and that extra is forwarded
     * untouched.
     */
    override fun getVideoToFilm(
        videoId: String,
        profileID: String?,
        extra: Map<String, String>
    ): Single<VideoToFilm> {
        return umaFilmsApi
            .getVideoToFilm(
                profileID,
                videoId,
                extra
            )
            .schedule(schedulersProvider)
    }

    fun getVideoToFilmFromCache(
        videoId: String,
        expirationTimeMs: Long?
    ): Single<VideoToFilm> {
        return single {
            filmsStorage.getVideoToFilm(videoId, expirationTimeMs)
        }.schedule(schedulersProvider)
    }

    fun putFilmVideosToCache(
        filmId: String,
        type: List<FilmVideo.Type>,
        season: Int?,
        exclusives: Root<FilmVideo>
    ): Completable {
        // The event is built from the same filmId, type and season used as the storage key, so a
        // subscriber can match it to its own cached query.
        return completable {
            filmsStorage.putFilmVideos(filmId, type, season, exclusives)
        }.schedule(schedulersProvider)
            .publish(filmVideoCachePublisher, FilmVideosCacheEvent(filmId, type, season))
    }

    fun putVideoDetailsToCache(videoId: String, videoDetails: VideoDetails): Completable {
        return completable {
            filmsStorage.putVideoDetails(videoId, videoDetails)
        }.schedule(schedulersProvider)
    }

    fun putVideoToFilmToCache(videoId: String, videoToFilm: VideoToFilm): Completable {
        return completable {
            filmsStorage.putVideoToFilm(videoId, videoToFilm)
        }.schedule(schedulersProvider)
    }

    /**
     * The caller's update function receives the stored Root and returns its replacement. The
     * storage call applies it, and then the same cache event as for a put is published.
     */
    fun updateFilmVideosInCache(
        filmId: String,
        type: List<FilmVideo.Type>,
        season: Int?,
        update: (Root<FilmVideo>) -> Root<FilmVideo>
    ): Completable {
        return completable {
            filmsStorage.updateFilmVideos(filmId, type, season, update)
        }.schedule(schedulersProvider)
            .publish(filmVideoCachePublisher, FilmVideosCacheEvent(filmId, type, season))
    }
}
