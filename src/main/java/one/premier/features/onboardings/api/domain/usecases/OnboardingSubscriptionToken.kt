/*
 * Wraps the token string in a value class, so it is typed apart from plain strings.
 */
package one.premier.features.onboardings.api.domain.usecases

@JvmInline
value class OnboardingSubscriptionToken(val token: String)
