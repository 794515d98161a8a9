/*
 * Fetches options, streams and track info from the player API, each delivered asynchronously. A
 * request reports its parsed model or lock result through the ResponseCallback and reports its
 * failures through the typed error callback.
 */
package tech.galvatix.player.uma.data.repository

import tech.galvatix.player.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.uma.domain.model.option.OptionResponse
import tech.galvatix.player.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.uma.domain.model.track.TrackInfoResponse

internal interface RepositoryNetwork {

    /**
     * Must run before any fetch, because the client stores the base URL and headers in lateinit
     * fields.
     */
    fun setConfig(config: RepositoryNetworkConfig)

    fun getOption(
        optionId: String,
        callback: ResponseCallback<OptionResponse>,
        errorCallback: OptionErrorCallback,
    )

    fun getStreams(
        optionId: String,
        callback: ResponseCallback<StreamResponse>,
        errorCallback: StreamsErrorCallback,
    )

    fun getTrackInfo(
        trackId: String,
        callback: ResponseCallback<TrackInfoResponse>,
        errorCallback: TrackInfoErrorCallback,
    )
}
