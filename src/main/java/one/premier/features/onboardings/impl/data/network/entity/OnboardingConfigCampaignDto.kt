/*
 * Holds one onboarding campaign decoded from JSON with kotlinx.serialization.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the five keys is missing; dates stay
 * unparsed strings.
 */
@Serializable
data class OnboardingConfigCampaignDto(
    @SerialName("campaignId") val id: Int,
    @SerialName("campaign_name") val name: String,
    @SerialName("campaign_activate_date") val activateDate: String,
    @SerialName("campaign_inactivate_date") val inactivateDate: String,
    @SerialName("campaign_marks") val campaignMarks: List<String>,
)
