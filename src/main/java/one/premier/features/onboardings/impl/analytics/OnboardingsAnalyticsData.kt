/*
 * Holds the ids and campaign fields sent with onboarding analytics events; every field is a
 * String, so the class can go through Java serialization.
 */
package one.premier.features.onboardings.impl.analytics

import java.io.Serializable

data class OnboardingsAnalyticsData(
    val onboardingId: String,
    val onboardingName: String,
    val campaignId: String?,
    val campaignName: String?,
    val campaignActivateDate: String?,
    val campaignInactivateDate: String?,
    val campaignMarks: String?,
    val elementId: String?,
    val configType: String,
    val dialogViewType: String?,
) : Serializable
