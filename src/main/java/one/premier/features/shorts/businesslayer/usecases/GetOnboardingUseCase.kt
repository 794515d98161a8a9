/*
 * Reads the shorts onboarding progress from ShortsOnboardProvider and maps it to one of three
 * OnBoardState values: Finished, FirstShown or None. The lookup happens in request, the override
 * of the ICacheFlowUseCase base.
 */
package one.premier.features.shorts.businesslayer.usecases

import one.premier.base.usecase.ICacheFlowUseCase
import one.premier.features.shorts.businesslayer.objects.Finished
import one.premier.features.shorts.businesslayer.objects.FirstShown
import one.premier.features.shorts.businesslayer.objects.None
import one.premier.features.shorts.businesslayer.objects.OnBoardState
import one.premier.features.shorts.businesslayer.providers.ShortsOnboardProvider

import org.koin.java.KoinJavaComponent

class GetOnboardingUseCase : ICacheFlowUseCase<Unit, OnBoardState>() {

    /**
     * Koin's inject is lazy, so the provider is resolved on first use inside runCatching. A failed
     * lookup is therefore also turned into Finished.
     */
    private val onboardProvider: ShortsOnboardProvider by KoinJavaComponent.getKoin().inject()

    override suspend fun request(params: Unit): OnBoardState {
        // Any failure while reading the onboarding state counts as finished
        return runCatching {
            when {
                // Finished is checked first, so a provider that reports both flags yields
                // Finished, not FirstShown.
                onboardProvider.isFinished() -> Finished
                onboardProvider.isFirstScreenShown() -> FirstShown
                else -> None
            }
        }.getOrDefault(Finished)
    }
}
