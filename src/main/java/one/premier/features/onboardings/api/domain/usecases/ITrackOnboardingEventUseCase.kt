package one.premier.features.onboardings.api.domain.usecases

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest

interface ITrackOnboardingEventUseCase {
    /**
     * Returns Unit, so callers get no result value to check.
     */
    suspend operator fun invoke(onboardingRequest: OnboardingsCountRequest)

    /**
     * Reports that element [elementId] of onboarding [onboardingId] on screen [slug] was shown,
     * with the given count actions.
     */
    suspend fun batchCount(onboardingId: Int, elementId: Int, slug: String, actions: List<OnboardingsCountAction>)
}
