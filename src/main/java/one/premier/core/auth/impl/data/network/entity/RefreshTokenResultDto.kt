/*
 * Serializable token-refresh response: user defaults to null when absent, while device has no
 * default and must be present.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal class RefreshTokenResultDto(
    val user: UserDto? = null,
    val device: DeviceDto
)
