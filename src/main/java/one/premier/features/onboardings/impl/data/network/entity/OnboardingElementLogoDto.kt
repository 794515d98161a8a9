/*
 * Holds an onboarding logo's url, which the JSON must contain to decode.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingElementLogoDto(
    @SerialName("url")
    val url: String,
)
