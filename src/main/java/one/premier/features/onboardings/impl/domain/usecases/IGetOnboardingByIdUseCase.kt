/*
 * Suspending lookup of one onboarding config by its id. The result may be null.
 */
package one.premier.features.onboardings.impl.domain.usecases

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig

internal interface IGetOnboardingByIdUseCase {
    suspend operator fun invoke(id: String): OnboardingConfig?
}
