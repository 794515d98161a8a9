/*
 * Serializable error body carrying an integer code and a text message under the JSON keys "code"
 * and "message".
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketErrorResponseDto(
    @SerialName("code")
    val code: Int,
    @SerialName("message")
    val message: String
)
