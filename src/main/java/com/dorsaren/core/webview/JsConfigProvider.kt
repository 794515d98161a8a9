/*
 * Builds the JSON configuration string handed to the page script. Each read of jsonConfig
 * assembles a ProdConfigs from the TeleportConfiguration and the WebSocketFacade's current URL. It
 * sets each isNeed flag by whether the matching listener is non-null, then serializes the result
 * with Moshi. BaseConfig holds the fields both config shapes share, and DebugConfigs adds
 * useFakeP2PForAndroid.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.server.WebSocketFacade
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

internal class JsConfigProvider(
    private val configuration: TeleportConfiguration,
    private val webSocketFacade: WebSocketFacade,
    private val moshi: Moshi
) {

    /**
     * This is a getter, so the config and socket URL are rebuilt on every access rather than
     * cached.
     */
    val jsonConfig: String
        get() {
            val configs = ProdConfigs(
                apiKey = configuration.apiKey,
                webSocketUrl = webSocketFacade.getWebSocketUrl(),
                isNeedSegmentStats = configuration.segmentStatListener != null,
                features = supportFeatures,
                version = "0.8.1",
                isNeedSegmentUploadStat = configuration.segmentUploadStatListener != null,
                isNeedPeerOpen = configuration.peerConnectionOpenedListener != null,
                isNeedPeerClose = configuration.peerConnectionClosedListener != null
            )
            // A serialization failure is logged and yields an empty string instead of being thrown
            // to the caller.
            return try {
                moshi.adapter(ProdConfigs::class.java).toJson(configs)
            } catch (e: Exception) {
                Log.e { e.detailedMessage() }
                ""
            }
        }

    /**
     * These are the fields common to both config shapes, and with the generated adapters their
     * property names become the JSON keys.
     */
    sealed interface BaseConfig {

        val apiKey: String
        val webSocketUrl: String
        val isNeedSegmentStats: Boolean
        val features: Array<String>
        val version: String
        val isNeedSegmentUploadStat: Boolean
        val isNeedPeerOpen: Boolean
        val isNeedPeerClose: Boolean
    }

    companion object {
        /**
         * This is a getter, so each access creates a fresh array of the feature names advertised
         * to the script.
         */
        private val supportFeatures: Array<String>
            get() = arrayOf("ws", "ws.chunks", "send.requiredResponse")
    }

    /**
     * With generateAdapter, Moshi uses the generated JsConfigProvider_DebugConfigsJsonAdapter for
     * this class.
     */
    @JsonClass(generateAdapter = true)
    class DebugConfigs(
        override val apiKey: String,
        override val webSocketUrl: String,
        override val isNeedSegmentStats: Boolean,
        val useFakeP2PForAndroid: Int,
        override val features: Array<String>,
        override val version: String,
        override val isNeedSegmentUploadStat: Boolean,
        override val isNeedPeerOpen: Boolean,
        override val isNeedPeerClose: Boolean
    ) : BaseConfig

    /**
     * This is the shape jsonConfig serializes: the same fields as DebugConfigs without
     * useFakeP2PForAndroid.
     */
    @JsonClass(generateAdapter = true)
    class ProdConfigs(
        override val apiKey: String,
        override val webSocketUrl: String,
        override val isNeedSegmentStats: Boolean,
        override val features: Array<String>,
        override val version: String,
        override val isNeedSegmentUploadStat: Boolean,
        override val isNeedPeerOpen: Boolean,
        override val isNeedPeerClose: Boolean
    ) : BaseConfig
}
