/*
 * Runs each repository fetch by pairing a typed Gson parser with an endpoint and starting it on
 * the NetworkClient. Each getter builds a ResponseParserImpl for its response class. It wraps the
 * parser in an endpoint, and hands the same error callback to the client. Transport failures and
 * parse failures therefore reach one handler.
 */
package tech.galvatix.player.uma.data.repository.impl

import com.google.gson.Gson
import tech.galvatix.player.uma.data.repository.NetworkClient
import tech.galvatix.player.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.domain.model.option.OptionResponse
import tech.galvatix.player.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.uma.domain.model.track.TrackInfoResponse

internal class RepositoryNetworkImpl(
    private val client: NetworkClient,
    private val gson: Gson,
) : RepositoryNetwork {

    /**
     * Both values are required, because NetworkClientImpl keeps them in lateinit fields and throws
     * if a request starts before they are set.
     */
    override fun setConfig(config: RepositoryNetworkConfig) {
        client.setBaseUrl(config.baseUrl)
        client.setHeaders(config.headers)
    }

    override fun getOption(
        optionId: String,
        callback: ResponseCallback<OptionResponse>,
        errorCallback: OptionErrorCallback,
    ) {
        val parser = ResponseParserImpl(gson, OptionResponse::class.java, callback)
        client.executeRequest(
            OptionEndpoint(optionId, parser, errorCallback),
            MAX_TIME_PLAYER_API_SEC,
            errorCallback
        )
    }

    override fun getStreams(
        optionId: String,
        callback: ResponseCallback<StreamResponse>,
        errorCallback: StreamsErrorCallback,
    ) {
        val parser = ResponseParserImpl(gson, StreamResponse::class.java, callback)
        client.executeRequest(
            StreamsEndpoint(optionId, parser, errorCallback),
            MAX_TIME_PLAYER_API_SEC,
            errorCallback
        )
    }

    override fun getTrackInfo(
        trackId: String,
        callback: ResponseCallback<TrackInfoResponse>,
        errorCallback: TrackInfoErrorCallback,
    ) {
        val parser = ResponseParserImpl(gson, TrackInfoResponse::class.java, callback)
        client.executeRequest(
            TrackInfoEndpoint(trackId, parser, errorCallback),
            MAX_TIME_PLAYER_API_SEC,
            errorCallback
        )
    }

    companion object {

        /**
         * All three fetches share this limit. NetworkClientImpl applies it as the whole-call
         * timeout, and once it is exceeded the failure reaches onTimeout.
         */
        private const val MAX_TIME_PLAYER_API_SEC = 15L
    }
}
