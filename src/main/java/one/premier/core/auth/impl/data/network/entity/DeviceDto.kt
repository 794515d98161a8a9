/*
 * Describes a device record read by kotlinx.serialization, with tokens, expiry times, an
 * activation code, client details and an optional nested profile.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

/**
 * With default Json settings, fields without a default value must be present even when nullable,
 * and only activationCode and umaTokens may be left out.
 */
@Serializable
internal data class DeviceDto(
    val id: String,
    val type: String,
    val os: String,
    val osVersion: String?,
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpiredAt: String,
    val activationCode: Int? = null,
    val activationCodeExpiredAt: String?,
    val applicationVersion: String?,
    val userAgent: String?,
    val passMediaTicket: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val profile: ProfileDto?,
    val umaTokens: UmaTokensDto? = null,
)
