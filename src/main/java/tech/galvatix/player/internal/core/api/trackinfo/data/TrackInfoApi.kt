package tech.galvatix.player.internal.core.api.trackinfo.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel

/**
 * Api for the Track Info service.
 */
internal interface TrackInfoApi {

    /**
     * Retrieves [TrackInfoApiModel] from the JSON.
     *
     * @param id unique identifier of the UMA content
     * @return Instance of [TrackInfoApiModel] wrapped in the [Response<TrackInfoApiModel>]
     */
    @GET("play/trackinfo/{id}/?no_404=true")
    suspend fun getTrackInfo(@Path("id") id: String): Response<TrackInfoApiModel>
}
