/*
 * Persists onboarding progress as the write side of GetOnboardingUseCase, turning each
 * OnBoardState into the matching ShortsOnboardProvider setter.
 */
package one.premier.features.shorts.businesslayer.usecases

import one.premier.features.shorts.businesslayer.objects.Finished
import one.premier.features.shorts.businesslayer.objects.FirstShown
import one.premier.features.shorts.businesslayer.objects.None
import one.premier.features.shorts.businesslayer.objects.OnBoardState
import one.premier.features.shorts.businesslayer.providers.ShortsOnboardProvider

import org.koin.java.KoinJavaComponent

class SetOnboardingStateUseCase {

    private val onboardProvider: ShortsOnboardProvider by KoinJavaComponent.getKoin().inject()

    fun set(state: OnBoardState) {
        when (state) {
            Finished -> onboardProvider.setFinished()
            FirstShown -> onboardProvider.setFirstScreenShown()
            // None has no setter, so passing it leaves the stored progress as it was instead of
            // resetting it.
            None -> Unit
        }
    }
}
