/*
 * Asks the onboardings provider, which is passed in through the constructor, for the configs
 * matching a trigger and slug, then picks out the popup among them.
 */
package one.premier.features.onboardings.impl.domain.usecases

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import one.premier.core.network.entity.isSuccess
import one.premier.features.onboardings.api.domain.usecases.GetPopupConfigByTriggerUseCase
import one.premier.features.onboardings.impl.domain.OnboardingsProvider

internal class GetPopupConfigByTriggerUseCaseImpl(
    private val onboardingProvider: OnboardingsProvider
) : GetPopupConfigByTriggerUseCase {
    override suspend operator fun invoke(
        trigger: String,
        slug: String,
    ): OnboardingConfig? {
        val result = onboardingProvider.getConfigByTrigger(
            trigger = trigger,
            slug = slug,
        )

        return when {
            // Only the first config of type POPUP is returned. An empty list, a list without a
            // popup or a failed call all give null.
            result.isSuccess() -> result.data.firstOrNull { it.type == OnboardingConfigType.POPUP }
            else -> null
        }
    }
}
