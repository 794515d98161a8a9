/*
 * Fetches episode lists for a TV id through TvEpisodesApi on the injected y and turns each
 * response into a Result. Each method uses the type-passing overload only when
 * seasonsSeriesMenuParameters is non-null; otherwise the API's default type applies.
 */
package tech.galvatix.player.internal.core.api.tv.video.data

import java.net.SocketTimeoutException
import kotlinx.coroutines.withContext
import valvovia.on.y
import tech.galvatix.player.internal.core.api.tv.video.data.model.TvEpisodeListApiModel

internal class TvEpisodesRemoteDataSource(
    private val tvEpisodesApi: TvEpisodesApi,
    private val ioDispatcher: y,
) {
    suspend fun getVideos(
        id: Int,
        seasonsSeriesMenuParameters: String?
    ): Result<TvEpisodeListApiModel> = withContext(ioDispatcher) {
        val response = seasonsSeriesMenuParameters?.let { param ->
            tvEpisodesApi.getVideos(id = id, type = param)
        } ?: tvEpisodesApi.getVideos(id = id)
        // A true f() yields success with a() asserted non-null, so a null a() throws; a false f()
        // yields a failure whose plain Exception carries no detail.
        if (response.f()) {
            Result.success(response.a()!!)
        } else {
            Result.failure(Exception())
        }
    }

    suspend fun getVideos(
        id: Int,
        page: Int,
        seasonsSeriesMenuParameters: String?
    ): Result<TvEpisodeListApiModel> = withContext(ioDispatcher) {
        // Exceptions from the call, timeouts included, propagate out of this method instead of
        // becoming a failed Result.
        val response = seasonsSeriesMenuParameters?.let { param ->
            tvEpisodesApi.getVideos(id = id, page = page, type = param)
        } ?: tvEpisodesApi.getVideos(id = id, page = page)

        if (response.f()) {
            Result.success(response.a()!!)
        } else {
            Result.failure(Exception())
        }
    }

    suspend fun getVideosBySeason(
        id: Int,
        season: Int,
        page: Int,
        seasonsSeriesMenuParameters: String?
    ): Result<TvEpisodeListApiModel> =
        withContext(ioDispatcher) {
            // Only SocketTimeoutException is caught here, so any other exception still propagates
            // to the caller.
            try {
                val response = seasonsSeriesMenuParameters?.let { param ->
                    tvEpisodesApi.getVideosBySeason(id, season = season, page = page, type = param)
                } ?: tvEpisodesApi.getVideosBySeason(id, season = season, page = page)

                if (response.f()) {
                    Result.success(response.a()!!)
                } else {
                    Result.failure(Exception())
                }
            } catch (exception: SocketTimeoutException) {
                // Timeouts are reported as a failed result instead of being rethrown
                Result.failure(exception)
            }
        }
}
