/*
 * Serializable pair of SVG and PNG logo strings, either of which may be null.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class LogoImageDto(
    val logoSvg: String?,
    val logoPng: String?
)
