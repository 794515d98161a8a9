/*
 * Kotlinx-serializable payload that pairs an onboarding id with its list of count element DTOs.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingsCountRequestDto(
    val onboardingId: Int,
    val elements: List<OnboardingsCountElementDto>
)
