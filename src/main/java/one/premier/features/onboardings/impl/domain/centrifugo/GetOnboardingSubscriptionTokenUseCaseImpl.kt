package one.premier.features.onboardings.impl.domain.centrifugo

import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.isSuccess
import one.premier.features.onboardings.api.domain.usecases.GetOnboardingSubscriptionTokenUseCase
import one.premier.features.onboardings.api.domain.usecases.OnboardingSubscriptionToken
import one.premier.features.onboardings.impl.domain.OnboardingsProvider

internal class GetOnboardingSubscriptionTokenUseCaseImpl(
    private val onboardingsProvider: OnboardingsProvider
) : GetOnboardingSubscriptionTokenUseCase {

    override suspend fun invoke(): OnboardingSubscriptionToken? {
        val response = onboardingsProvider.getOnboardingSubscriptionToken()
        // The cast assumes that isSuccess holds only for ApiCallResult.Success.
        return if (response.isSuccess()) {
            (response as ApiCallResult.Success<String>).data?.let {
                OnboardingSubscriptionToken(it)
            }
        } else {
            null
        }
    }

}
