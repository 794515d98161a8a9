/*
 * Serializable holder for a single token string, used as the result payload of
 * OnboardingSubscriptionTokenResult.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class OnboardingSubscriptionToken(
    val token: String,
)
