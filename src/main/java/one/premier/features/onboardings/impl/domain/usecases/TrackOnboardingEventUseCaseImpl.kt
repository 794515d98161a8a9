/*
 * Sends onboarding show and action counts to the provider and ignores any failure. invoke sends a
 * request that is already built. batchCount builds a request for a shown, unfinished element and
 * routes it through invoke, so both share the same error handling.
 */
package one.premier.features.onboardings.impl.domain.usecases

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest
import one.premier.features.onboardings.api.domain.usecases.ITrackOnboardingEventUseCase
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

internal class TrackOnboardingEventUseCaseImpl : ITrackOnboardingEventUseCase {
    /**
     * Koin must be started when this object is constructed. The provider is looked up lazily, on
     * the first count.
     */
    private val onboardingsProvider: OnboardingsProvider by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OnboardingsProvider>() }
    }

    override suspend fun invoke(onboardingRequest: OnboardingsCountRequest) {
        // runCatching swallows any exception from the request, and its result is discarded, so
        // callers get no signal of success or failure.
        runCatching {
            onboardingsProvider.onboardingsCount(onboardingRequest)
        }
    }

    /**
     * The show is sent as one count request: the element is shown, not finished, and carries the
     * actions. Like invoke, a failed request is dropped.
     */
    override suspend fun batchCount(
        onboardingId: Int,
        elementId: Int,
        slug: String,
        actions: List<OnboardingsCountAction>,
    ) {
        invoke(
            OnboardingsCountRequest(
                onboardingId,
                OnboardingsCountElement(id = elementId, isShown = true, isFinished = false, actions = actions),
            )
        )
    }
}
