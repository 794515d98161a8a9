/*
 * Serializable payload pairing a token with a name, both required strings.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class WebSocketAuthConnectRequestDto(
    val token: String,
    val name: String,
)
