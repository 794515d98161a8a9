/*
 * Suspending lookup of one onboarding config by trigger and slug, with a nullable result.
 */
package one.premier.features.onboardings.api.domain.usecases

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig

interface GetPopupConfigByTriggerUseCase {

    suspend operator fun invoke(trigger: String, slug: String): OnboardingConfig?
}
