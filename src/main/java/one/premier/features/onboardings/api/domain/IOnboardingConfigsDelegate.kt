/*
 * Declares the contract that loads onboarding dialog and popup configurations and publishes the
 * results as events on a Flow for the UI to collect. Loading calls take a caller-supplied
 * CoroutineScope, so the work is bound to that scope's lifetime. Tooltips can be queued with
 * addPendingTooltip and shown later through showPendingTooltips. The next and cancel callbacks let
 * the UI report progress through dialogs and tooltips.
 */
package one.premier.features.onboardings.api.domain

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent

interface IOnboardingConfigsDelegate {
    val onboardingDialogEvent: Flow<OnboardingsFluxEvent>

    /**
     * Every filter after scope defaults to null, so callers pass only the content attributes they
     * have.
     */
    fun loadOnboardingDialogConfigs(
        slug: String?,
        scope: CoroutineScope,
        ageRestriction: String? = null,
        tvId: String? = null,
        genres: List<String>? = null,
        provider: String? = null,
        videoId: String? = null,
        tvSlug: String? = null,
    )

    fun loadOnboardingDialogConfigById(currentElement: OnboardingConfigElement?, actionUrl: String?, scope: CoroutineScope)

    fun handleOnboardingDialogConfigsFromCache(
        slug: String,
        cachedTooltipPageControl: String,
    )

    fun loadPopupConfigByTrigger(
        trigger: String,
        slug: String,
        scope: CoroutineScope,
        onFail: () -> Unit
    )

    fun showPendingTooltips()

    fun cancelTimer()

    fun addPendingTooltip(config: OnboardingPopupConfig)

    fun clear()

    fun onUserInteraction()

    fun onNextDialog(element: OnboardingConfigElement)

    fun onCancelDialog(element: OnboardingConfigElement)

    fun onNextTooltip(element: OnboardingConfigElement)

    fun onCancelTooltip(element: OnboardingConfigElement)

    fun clearTooltips()
}
