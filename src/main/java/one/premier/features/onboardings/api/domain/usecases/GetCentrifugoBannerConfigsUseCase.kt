/*
 * Exposes banner onboarding configs as a Flow that emits whole lists.
 */
package one.premier.features.onboardings.api.domain.usecases

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import kotlinx.coroutines.flow.Flow

interface GetCentrifugoBannerConfigsUseCase {
    fun subscribe(): Flow<List<OnboardingConfig>>
}
