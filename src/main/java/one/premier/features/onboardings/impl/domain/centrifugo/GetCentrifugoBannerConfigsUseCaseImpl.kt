/*
 * Narrows the Centrifugo listener's stream of config lists to banner configs. Each emitted list
 * keeps only BANNER and BANNER_SMALL types, and lists left empty are dropped rather than emitted.
 */
package one.premier.features.onboardings.impl.domain.centrifugo

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import one.premier.features.onboardings.api.domain.usecases.GetCentrifugoBannerConfigsUseCase
import one.premier.features.onboardings.impl.domain.OnboardingCentrifugoListener

internal class GetCentrifugoBannerConfigsUseCaseImpl(
    private val onboardingCentrifugoListener: OnboardingCentrifugoListener,
) : GetCentrifugoBannerConfigsUseCase {

    /**
     * For example, an emission of one BANNER and one config of another type yields a one-item
     * list, while an emission with no banners emits nothing.
     */
    override fun subscribe(): Flow<List<OnboardingConfig>> = onboardingCentrifugoListener.onboardingConfig
        .map { configs ->
            configs.filter { it.type in bannerTypes }
        }
        .filter { it.isNotEmpty() }

    private companion object {
        val bannerTypes = setOf(
            OnboardingConfigType.BANNER,
            OnboardingConfigType.BANNER_SMALL
        )
    }

}
