/*
 * Serializable request body with a refresh token, which must be present when decoding because it
 * has no default.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequestDto(
    val refreshToken: String,
)
