package one.premier.features.onboardings.impl.domain.usecases

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest
import one.premier.features.onboardings.api.domain.usecases.ITrackOnboardingEventUseCase
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

internal class TrackOnboardingEventUseCaseImpl : ITrackOnboardingEventUseCase {
    private val onboardingsProvider: OnboardingsProvider by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OnboardingsProvider>() }
    }

    /**
     * Fire-and-forget: any exception from the count request is caught and dropped, so a failed
     * tracking call never reaches the caller.
     */
    override suspend fun invoke(onboardingRequest: OnboardingsCountRequest) {
        runCatching {
            onboardingsProvider.onboardingsCount(onboardingRequest)
        }
    }
}
