/*
 * Loads the onboarding configurations through the provider and wraps the result in a States value,
 * so callers get errors as Fail values instead of exceptions. It plugs into ICacheFlowUseCase by
 * overriding request with a Unit parameter.
 */
package one.premier.features.onboarding.businesslayer.usecases

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.onboarding.OnboardingConfig
import one.premier.base.injector.Injector
import one.premier.base.usecase.ICacheFlowUseCase
import one.premier.features.onboarding.businesslayer.IOnboardingProvider

class GetOnboardingUseCase : ICacheFlowUseCase<Unit, States<List<OnboardingConfig>>>() {
    private val onboardingProvider: IOnboardingProvider by lazy { Injector.inject(null, IOnboardingProvider::class.java) }

    override suspend fun request(params: Unit): States<List<OnboardingConfig>> {
        return try {
            val request = onboardingProvider.getOnboardings()
            Success(
                request
            )
        } catch (exception: Throwable) {
            Fail(exception)
        }
    }
}
