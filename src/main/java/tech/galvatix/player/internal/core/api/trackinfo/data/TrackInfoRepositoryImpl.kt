package tech.galvatix.player.internal.core.api.trackinfo.data

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.Mapper
import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo

/**
 * An Implementation of [TrackInfoRepository].
 */
internal class TrackInfoRepositoryImpl(
    private val trackInfoRemoteDataSource: TrackInfoRemoteDataSource,
    private val mapper: Mapper<TrackInfoApiModel, TrackInfo>,
) : TrackInfoRepository {

    override suspend fun getTrackInfo(
        id: String,
    ): Result<TrackInfo> {
        // Every error, including a failed remote call, comes back as Result.failure; only
        // cancellation escapes.
        return try {
            // getting cached value (in-memory)
            val cachedTrackInfo = trackInfo
            // checks whether value is already cached
            if (cachedTrackInfo != null && (cachedTrackInfo.id == id)) {
                // TrackInfo is already cached, valid and we return it from the cache
                Result.success(cachedTrackInfo)
            } else {
                // cache is not present, thus we request it from RemoteDataSource
                val json = trackInfoRemoteDataSource.getTrackInfo(id).getOrThrow()
                // Maps the API model to the domain TrackInfo; mapper exceptions are caught below
                // and become failures.
                val ssaiChannel = mapper.invoke(json)
                Result.success(ssaiChannel)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed into a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        // this variable helps to share the value of the trackInfo between instances of the TrackInfoRepositoryImpl.
        var trackInfo: TrackInfo? = null
    }
}
