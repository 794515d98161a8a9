/*
 * Serializable holder for one image URL; a missing url field decodes to its default.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val url: String = "",
)
