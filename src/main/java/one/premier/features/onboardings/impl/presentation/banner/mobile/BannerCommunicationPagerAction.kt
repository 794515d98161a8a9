/*
 * Defines the actions sent by the banner pager. SubmitNewList and UpdateBanners change the pager
 * state through the reducer; the reducer returns the state unchanged for every other action.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.common.IAction
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement

sealed class BannerCommunicationPagerAction : IAction {
    /**
     * Carries the onboarding config together with its elements; the reducer stores both at once.
     */
    data class SubmitNewList(
        val config: OnboardingConfig,
        val elements: ImmutableList<OnboardingConfigElement>,
    ) : BannerCommunicationPagerAction()
    /**
     * Replaces the whole list of built banners.
     */
    data class UpdateBanners(
        val banners: ImmutableList<BannerCommunicationState>,
    ) : BannerCommunicationPagerAction()

    /**
     * Index addresses a banner by its position in the list.
     */
    data class UpdateBannerOrientation(
        val index: Int,
        val isLandscape: Boolean,
    ) : BannerCommunicationPagerAction()

    data class OnActionClick(
        val index: Int,
        val element: OnboardingConfigElement,
        val action: OnboardingsActionElement
    ) : BannerCommunicationPagerAction()

    data class OnLinkClick(
        val url: String,
    ) : BannerCommunicationPagerAction()

    data class OnCloseClick(
        val element: OnboardingConfigElement,
    ) : BannerCommunicationPagerAction()
}
