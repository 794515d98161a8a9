/*
 * Declares suspend endpoints that fetch a TV title's video list, either whole, by page, by season,
 * or by season and page, each returning a D of TvEpisodeListApiModel.
 */
package tech.galvatix.player.internal.core.api.tv.video.data

import valvovia.CA.f
import valvovia.CA.s
import valvovia.CA.t
import valvovia.zA.D
import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeListApiModel

interface TvEpisodesApi {
    /**
     * When a caller omits type, the default string "6,9" is sent, and TvEpisodesRemoteDataSource
     * relies on this default whenever its parameters string is null.
     */
    @f("metainfo/tv/{id}/video/")
    suspend fun getVideos(
        @s("id") id: Int,
        @t(value = "type", encoded = true) type: String = "6,9"
    ): D<TvEpisodeListApiModel>


    @f("metainfo/tv/{id}/video")
    suspend fun getVideos(
        @s("id") id: Int,
        @t("page") page: Int,
        @t(value = "type", encoded = true) type: String = "6,9"
    ): D<TvEpisodeListApiModel>

    @f("metainfo/tv/{id}/video/")
    suspend fun getVideosBySeason(
        @s("id") id: Int,
        @t("season") season: Int,
        @t(value = "type", encoded = true) type: String = "6,9"
    ): D<TvEpisodeListApiModel>

    @f("metainfo/tv/{id}/video/")
    suspend fun getVideosBySeason(
        @s("id") id: Int,
        @t("page") page: Int,
        @t("season") season: Int,
        @t(value = "type", encoded = true) type: String = "6,9"
    ): D<TvEpisodeListApiModel>
}
