/*
 * Marks onboarding of the given type, UNIVERSAL by default, as shown by passing it to a provider
 * that the injector supplies on the first setState call.
 */
package one.premier.features.onboarding.businesslayer.usecases

import one.premier.base.injector.Injector
import one.premier.features.onboarding.businesslayer.IOnboardingProvider
import one.premier.features.onboarding.datalayer.objects.OnboardingType

class SetOnboardingIsShownStateUseCase {
    private val onboardingProvider: IOnboardingProvider by lazy { Injector.inject(null, IOnboardingProvider::class.java) }

    fun setState(type: OnboardingType = OnboardingType.UNIVERSAL) {
        onboardingProvider.setOnboardingIsShown(type = type)
    }
}
