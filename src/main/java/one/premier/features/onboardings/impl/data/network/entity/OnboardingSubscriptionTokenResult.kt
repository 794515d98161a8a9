/*
 * Serializable envelope that expects a JSON object whose "result" key holds the subscription token
 * object.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal class OnboardingSubscriptionTokenResult(
    val result: OnboardingSubscriptionToken,
)
