/*
 * Holds one image decoded from JSON; the dimensions and url keys are both required, since neither
 * has a default.
 */
package one.premier.feature.service.products.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    @SerialName("dimensions") val dimensions: String,
    @SerialName("url") val url: String
)
