/*
 * Decodes banner timer properties from snake_case JSON keys; all three are required strings, so a
 * missing key makes decoding fail.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingBannerPropertiesDto(
    @SerialName("timer_started_at") val timerStarted: String,
    @SerialName("timer_expired_at") val timerExpired: String,
    @SerialName("timer_label") val timerLabel: String,
)
