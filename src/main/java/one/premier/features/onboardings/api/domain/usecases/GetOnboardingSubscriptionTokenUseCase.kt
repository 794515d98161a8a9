/*
 * Suspending use case that returns an onboarding subscription token, possibly null.
 */
package one.premier.features.onboardings.api.domain.usecases

interface GetOnboardingSubscriptionTokenUseCase {

    suspend operator fun invoke(): OnboardingSubscriptionToken?
}
