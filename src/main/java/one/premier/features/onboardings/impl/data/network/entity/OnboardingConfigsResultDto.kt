/*
 * Serializable wrapper whose result field carries a list of onboarding configs.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingConfigsResultDto(
    val result: List<OnboardingConfigDto>
)
