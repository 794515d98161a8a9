/*
 * Serializable subscribe request that pairs a numeric id with the channel subscription data.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal class WebSocketSubscriptionRequestDto(
    val id: Int,
    val subscribe: WebSocketSubscriptionRequestDataDto
)
