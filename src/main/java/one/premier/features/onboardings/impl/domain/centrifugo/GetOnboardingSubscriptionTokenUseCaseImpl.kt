/*
 * Fetches the onboarding subscription token from the provider and wraps it. Returns null when the
 * call fails or succeeds without data.
 */
package one.premier.features.onboardings.impl.domain.centrifugo

import one.premier.core.network.entity.isSuccess
import one.premier.features.onboardings.api.domain.usecases.GetOnboardingSubscriptionTokenUseCase
import one.premier.features.onboardings.api.domain.usecases.OnboardingSubscriptionToken
import one.premier.features.onboardings.impl.domain.OnboardingsProvider

internal class GetOnboardingSubscriptionTokenUseCaseImpl(
    private val onboardingsProvider: OnboardingsProvider
) : GetOnboardingSubscriptionTokenUseCase {

    override suspend fun invoke(): OnboardingSubscriptionToken? {
        val response = onboardingsProvider.getOnboardingSubscriptionToken()
        // Failure details are discarded, so callers only see null.
        return if (response.isSuccess()) {
            response.data?.let {
                OnboardingSubscriptionToken(it)
            }
        } else {
            null
        }
    }

}
