/*
 * Wraps the token response, whose token sits under a result object.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class CentrifugoTokenDto(
    val result: TokenDto,
)
