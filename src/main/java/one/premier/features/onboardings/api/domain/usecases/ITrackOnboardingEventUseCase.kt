package one.premier.features.onboardings.api.domain.usecases

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest

interface ITrackOnboardingEventUseCase {
    /**
     * Returns Unit, so callers get no result value to check.
     */
    suspend operator fun invoke(onboardingRequest: OnboardingsCountRequest)
}
