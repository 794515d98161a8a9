/*
 * Retrofit declarations for film metadata: a film and its seasons, a film's video list, one
 * video's details, the film a video belongs to, and the episodes after a video. Two calls take a
 * full URL instead of a path and decode into Root.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.nextEpisode.NextEpisodeResponse
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.VideoDetails
import gpm.tnt_premier.objects.VideoToFilm

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GpmUmaFilmsApi {

    /**
     * picture_type defaults to card_group; extra adds any further query parameters.
     */
    @GET("metainfo/tv/{filmId}/")
    fun getFilm(@Path("filmId") filmId: String,
                @Query("picture_type") pictureType: String = "card_group", @QueryMap extra: Map<String, String>): Single<Film>

    @GET("metainfo/tv/{filmId}/season")
    fun getFilmSeasons(@Path("filmId") filmId: String, @QueryMap extra: Map<String, String>): Single<List<FilmSeason>>

    /**
     * The path already holds show_all=1, and Retrofit appends the other parameters after it,
     * leaving out a null season. For example, filmId 42, season 2 and type episode give
     * metainfo/tv/42/video?show_all=1&season=2&type=episode&is_active=1. The static_query header
     * is added to this request as written.
     */
    @GET("metainfo/tv/{filmId}/video?show_all=1")
    @Headers("static_query:metainfo/tv/video")
    fun getFilmVideos(
        @Path("filmId") filmId: String,
        @Query("season") season: Int?,
        @Query("type") type: String,
        @Query("is_active") isActive : Int = 1
    ): Single<Root<FilmVideo>>

    @GET
    fun getFilmVideosByUrl(@Url url : String) : Single<Root<FilmVideo>>

    @GET("video/{videoId}")
    fun getVideoDetails(@Path("videoId") videoId: String): Single<VideoDetails>

    /**
     * The profile header is skipped when profileID is null; extra adds query parameters.
     */
    @GET("metainfo/contenttvs/{videoId}")
    fun getVideoToFilm(@Header("x-user-profile-id") profileID: String?, @Path("videoId") videoId: String, @QueryMap extra: Map<String, String>): Single<VideoToFilm>

    /**
     * limit is required and always sent as given.
     */
    @GET("metainfo/video/{videoId}/contenttvs/next")
    fun getNextEpisode(@Path("videoId") videoId: String, @Query("limit") limit : Int): Single<NextEpisodeResponse>

    @GET
    fun searchFilmsByUrl(@Url url : String) : Single<Root<Film>>
}
