/*
 * Serializable payload pairing a connect section with an integer id, written under the JSON keys
 * "connect" and "id".
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketAuthRequestDto(
    @SerialName("connect")
    val connect: WebSocketAuthConnectRequestDto,
    @SerialName("id")
    val id: Int
)
