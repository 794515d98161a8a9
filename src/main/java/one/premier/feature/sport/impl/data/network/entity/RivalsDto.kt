/*
 * Serializable rival entry with a required name and an optional logo image.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class RivalsDto(
    val name: String,
    val logoImage: LogoImageDto?,
)
