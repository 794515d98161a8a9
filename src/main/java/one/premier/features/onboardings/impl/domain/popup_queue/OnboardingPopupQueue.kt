/*
 * Declares a queue of onboarding popup configs. Callers fill it or park tooltips, then start,
 * pause or clear polling. They observe which config was shown or removed through one event flow.
 */
package one.premier.features.onboardings.impl.domain.popup_queue

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.flow.Flow

internal interface OnboardingPopupQueue {
    val eventFlow: Flow<OnboardingPopupQueueEvent>

    fun addPendingTooltip(config: OnboardingPopupConfig)

    fun clear(strategy: OnboardingPopupQueueClearStrategy)

    fun dismissElement(element: OnboardingConfigElement)

    fun enqueuePendingTooltips()

    fun prepare(configs: List<OnboardingPopupConfig>)

    fun startQueue()

    fun startTimeoutCountdown()

    fun stopTimeoutCountdown()
}
