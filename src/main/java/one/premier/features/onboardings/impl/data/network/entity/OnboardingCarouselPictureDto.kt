/*
 * Decodes one carousel picture from JSON: url is required, while link_url and sort_order default
 * to null when the keys are absent.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingCarouselPictureDto(
    @SerialName("url") val url: String,
    @SerialName("link_url") val linkUrl: String? = null,
    @SerialName("sort_order") val sortOrder: Int? = null
)
