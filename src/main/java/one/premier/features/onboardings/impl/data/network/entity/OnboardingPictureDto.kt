/*
 * Serializable picture model that reads its url and maps the JSON key "type" onto pictureType.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPictureDto(
    val url: String,
    @SerialName("type") val pictureType: String
)
