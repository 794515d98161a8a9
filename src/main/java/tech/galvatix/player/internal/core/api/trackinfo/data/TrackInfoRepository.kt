package tech.galvatix.player.internal.core.api.trackinfo.data

import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo

/**
 * Repository to retrieve track information.
 */
internal interface TrackInfoRepository {

    /**
     * Retrieves [TrackInfo] from backend api.
     *
     * @param id unique identifier of the UMA content.
     * @return [Result] that contains instance of [TrackInfo]
     */
    suspend fun getTrackInfo(id: String): Result<TrackInfo>
}
