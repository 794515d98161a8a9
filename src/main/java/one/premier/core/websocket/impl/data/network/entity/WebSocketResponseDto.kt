/*
 * Serializable socket message in which a missing push or error key decodes as null.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketResponseDto(
    val push: WebSocketTopicDataDto? = null,
    val error: WebSocketErrorResponseDto? = null,
)
