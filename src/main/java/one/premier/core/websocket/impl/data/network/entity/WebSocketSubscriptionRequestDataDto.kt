/*
 * Serializable payload naming the channel to subscribe to, with a token that may be null.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketSubscriptionRequestDataDto(
    val channel: String,
    val token: String?
)
