/*
 * Holds one user account record decoded with kotlinx.serialization: identity fields, account
 * status, terms data in TosDataDto, a trial flag, and three adult-restriction flags.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

/**
 * Under default decoding settings, a property without a default value must be present in the
 * input, even when null. Absent defaulted ones fall back to null, or to false for the
 * adult-restriction flags.
 */
@Serializable
internal data class UserDto(
    val id: String? = null,
    val main: Boolean? = null,
    val username: String? = null,
    val passMediaId: String? = null,
    val enabled: Boolean?,
    val locked: Boolean?,
    val createdAt: String?,
    val subscriberId: String?,
    val tosData: TosDataDto?,
    val allowTrial: Boolean?,
    val passMediaAccessToken: String? = null,
    val isAdultRestrictionCodeCreated: Boolean = false,
    val isAdultRestrictionActivated: Boolean = false,
    val isAdultRestrictionAgreement: Boolean = false,
)
