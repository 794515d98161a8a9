/*
 * Holds the token string taken from the response's result object.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class TokenDto(
    val token: String,
)
