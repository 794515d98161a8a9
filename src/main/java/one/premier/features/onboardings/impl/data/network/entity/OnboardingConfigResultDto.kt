/*
 * Serializable wrapper whose result field carries a single onboarding config.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingConfigResultDto(
    val result: OnboardingConfigDto
)
