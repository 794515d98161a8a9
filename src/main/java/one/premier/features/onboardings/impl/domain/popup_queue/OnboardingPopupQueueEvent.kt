/*
 * Events emitted by the queue: ConfigPolled carries the config just taken for display, and
 * ConfigRemoved carries the element whose display has ended.
 */
package one.premier.features.onboardings.impl.domain.popup_queue

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

internal sealed interface OnboardingPopupQueueEvent {

    data class ConfigRemoved(val element: OnboardingConfigElement) : OnboardingPopupQueueEvent

    data class ConfigPolled(val config: OnboardingPopupConfig) : OnboardingPopupQueueEvent
}
