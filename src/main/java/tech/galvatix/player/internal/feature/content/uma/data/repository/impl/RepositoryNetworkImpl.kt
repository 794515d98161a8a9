/*
 * Builds one endpoint object per request and hands it to the NetworkClient. Each endpoint pairs a
 * Gson-backed ResponseParserImpl, wrapping the caller's success callback, with an error callback.
 * Successful bodies flow from the endpoint to the parser and then to the ResponseCallback. Network
 * failures go to the error callback passed to executeRequest, and parse failures reach that same
 * object through the endpoint. Option and track-info requests can skip the network by replaying a
 * response held in a static cached field on the response type.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import com.google.gson.Gson

import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.LangResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.MetaResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

internal class RepositoryNetworkImpl(
    private val client: NetworkClient,
    private val gson: Gson
) : RepositoryNetwork {

    /**
     * Pushes the base URL and headers into the client, so every later request made through this
     * client uses them.
     */
    override fun setConfig(config: RepositoryNetworkConfig) {
        client.apply {
            setBaseUrl(config.baseUrl)
            setHeaders(config.headers)
        }
    }

    override fun getMetaInfo(
        showId: Int,
        callback: ResponseCallback<MetaResponse>,
        errorCallback: MetaInfoErrorCallback
    ) {
        // The same errorCallback is given twice: inside the endpoint it receives parsing errors,
        // and to executeRequest it receives request failures.
        client.executeRequest(
            MetaEndpoint(
                showId = showId,
                parser = ResponseParserImpl.newInstance(
                    gson = gson,
                    callback = callback
                ),
                errorCallback = errorCallback
            ),
            errorCallback
        )
    }

    override fun getOption(
        optionId: String,
        callback: ResponseCallback<OptionResponse>,
        errorCallback: OptionErrorCallback,
        cached: Boolean,
        trackIndex: Int
    ) {
        val endpoint = OptionEndpoint(
            optionId = optionId,
            parser = ResponseParserImpl.newInstance(
                gson = gson,
                callback = callback
            ),
            errorCallback = errorCallback
        )

        // A replay needs both the cached flag and a stored OptionResponse.cached; if either is
        // missing, the request goes to the network.
        if (cached && OptionResponse.cached != null) {
            // The replay is handed to Utils.postHandler rather than run directly here.
            Utils.postHandler {
                endpoint.consumeCached()
            }
        } else {
            client.executeRequest(endpoint, errorCallback)
        }
    }

    override fun getTrackInfo(
        trackId: String,
        callback: ResponseCallback<TrackInfoResponse>,
        errorCallback: TrackInfoErrorCallback,
        cached: Boolean
    ) {
        // Here newInstance infers the target type from the callback, so the parser decodes into
        // TrackInfoResponse.
        val endpoint = TrackInfoEndpoint(
            trackId = trackId,
            parser = ResponseParserImpl.newInstance(gson, callback),
            errorCallback = errorCallback
        )

        // TrackInfoResponse.cached holds a single response, not one per trackId, so with cached
        // set to true the last stored track info is replayed whatever trackId was asked for.
        if (cached && TrackInfoResponse.cached != null) {
            Utils.postHandler(
                endpoint::consumeCached
            )

        } else {
            client.executeRequest(endpoint, errorCallback)
        }
    }

    override fun getAudioTrack(
        optionId: String,
        callback: ResponseCallback<LangResponse>,
        errorCallback: StreamsErrorCallback
    ) {
        // This call reuses OptionEndpoint, but the parser built here decodes the body as
        // LangResponse, and errors go to a StreamsErrorCallback.
        client.executeRequest(
            OptionEndpoint(
                optionId = optionId,
                parser = ResponseParserImpl.newInstance(
                    gson = gson,
                    callback = callback
                ),
                errorCallback = errorCallback
            ),
            errorCallback
        )
    }

    override fun getStreams(
        optionId: String,
        callback: ResponseCallback<StreamResponse>,
        errorCallback: StreamsErrorCallback
    ) {
        // Streams are always fetched from the network, since this method has no cached path.
        client.executeRequest(
            StreamsEndpoint(
                optionId = optionId,
                parser = ResponseParserImpl.newInstance(
                    gson = gson,
                    callback = callback
                ),
                errorCallback = errorCallback
            ),
            errorCallback
        )
    }
}
