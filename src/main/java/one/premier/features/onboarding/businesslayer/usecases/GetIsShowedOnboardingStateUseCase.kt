/*
 * Reports whether onboarding of a given type has already been shown by passing the type straight
 * to the injected provider.
 */
package one.premier.features.onboarding.businesslayer.usecases

import one.premier.base.injector.Injector
import one.premier.features.onboarding.businesslayer.IOnboardingProvider
import one.premier.features.onboarding.datalayer.objects.OnboardingType

class GetIsShowedOnboardingStateUseCase {
    /**
     * The injector is queried on first use, so a provider must be registered before getState is
     * first called, not before construction.
     */
    private val onboardingProvider: IOnboardingProvider by lazy { Injector.inject(null, IOnboardingProvider::class.java) }

    fun getState(type: OnboardingType = OnboardingType.UNIVERSAL): Boolean {
        return onboardingProvider.getIsShowedOnboardingState(type)
    }
}
