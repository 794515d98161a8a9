/*
 * Models one onboarding configuration as received over the network, decoded by
 * kotlinx.serialization into an immutable data class.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is missing: onboardingId, onboarding_name, elements
 * or type. The nullable fields become null when their keys are absent.
 */
@Serializable
data class OnboardingConfigDto(
    val onboardingId: Int,
    @SerialName("onboarding_name")
    val onboardingName: String,
    val campaign: OnboardingConfigCampaignDto? = null,
    val elements: List<OnboardingConfigElementDto>,

    val delay: Int? = null,
    val skipDelay: Int? = null,
    @SerialName("type")
    val configType: String,
    val timeout: Int? = null,
    @SerialName("view_type")
    val viewType: String? = null,
    val videoId: String? = null,
)
