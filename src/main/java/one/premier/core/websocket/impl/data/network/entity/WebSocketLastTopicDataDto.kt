/*
 * Holds a single "data" field whose serialization goes through RawJsonSerializer instead of the
 * default String serializer.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketLastTopicDataDto(
    @SerialName("data")
    @Serializable(with = RawJsonSerializer::class)
    val data: String
)
