package tech.galvatix.player.internal.core.api.trackinfo.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel

/**
 * Remote data source that retrieves [TrackInfoApiModel] from the API.
 */
internal class TrackInfoRemoteDataSource(
    private val trackInfoApi: TrackInfoApi,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Suspending function that retrieves [TrackInfoApiModel] from the track info api.
     * @param id unique identifier of the UMA content
     * @return [Result] that contains JSON mapped to [TrackInfoApiModel].
     */
    suspend fun getTrackInfo(
        id: String,
    ): Result<TrackInfoApiModel> = withContext(ioDispatcher) {
        // Exceptions thrown by the call, such as network errors, are not caught here and propagate
        // to the caller.
        val response = trackInfoApi.getTrackInfo(id)
        // Any non-2xx status becomes a failure with no message or status code.
        if (response.isSuccessful) {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception())
        }
    }
}
