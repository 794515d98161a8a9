/*
 * Serializable model pairing a topic identifier, read from the "channel" key, with its publication
 * payload, read from the "pub" key.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketTopicDataDto(
    @SerialName("channel")public val topicId: String,
    @SerialName("pub")public val publication: WebSocketLastTopicDataDto,
) {
    public companion object
}
