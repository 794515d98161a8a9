/*
 * Declares the IEvent types for the banner communication pager: the pager being shown, a banner
 * close for a config element, an external link click with its URL, and an action click.
 */
package one.premier.features.onboardings.impl.presentation.banner

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import one.premier.base.common.IEvent
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement

sealed class BannerCommunicationPagerEvent: IEvent {

    data object PagerShown: BannerCommunicationPagerEvent()

    data class CloseBanner(
        val element: OnboardingConfigElement,
    ): BannerCommunicationPagerEvent()

    data class ButtonExternalLinkClick(
        val url: String
    ): BannerCommunicationPagerEvent()

    /**
     * Carries the config element, the clicked action element and the list of count actions
     * together in one event.
     */
    data class ActionClick(
        val element: OnboardingConfigElement,
        val action: OnboardingsActionElement,
        val countActions: List<OnboardingsCountAction>
    ): BannerCommunicationPagerEvent()
}
