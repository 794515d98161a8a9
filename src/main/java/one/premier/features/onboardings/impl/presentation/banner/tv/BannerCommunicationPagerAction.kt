/*
 * Lists every action that can be sent about a TV banner pager, each as a data class under one
 * sealed parent. They cover setup with a page and height, new config lists, size, page and scroll
 * updates, clicks on actions, links and close, and focus changes. Because they are data classes,
 * two actions with equal fields are equal.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusRequester
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.common.IAction
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement

/**
 * Sealed, so a when over BannerCommunicationPagerAction can be exhaustive without an else branch,
 * and each new subclass must then be handled at every such when.
 */
sealed class BannerCommunicationPagerAction : IAction {

    data class Init(
        val currentPage: Int,
        val initialHeight: Int
    ) : BannerCommunicationPagerAction()

    data class SubmitNewList(
        val config: OnboardingConfig,
        val elements: ImmutableList<OnboardingConfigElement>
    ) : BannerCommunicationPagerAction()

    /**
     * pagerState is nullable, so whoever handles this action must cope with it being absent.
     */
    data class SetIsPagerScrollingTo(
        val index: Int,
        val currentPage: Int,
        val pagerState: PagerState?
    ) : BannerCommunicationPagerAction()

    data class UpdateCurrentPage(val currentPage: Int) : BannerCommunicationPagerAction()
    data class UpdateHeight(val height: Int) : BannerCommunicationPagerAction()
    data class UpdateWidth(val width: Int) : BannerCommunicationPagerAction()
    data class UpdateSidebarPadding(val sidebarPadding: Int) : BannerCommunicationPagerAction()

    data class UpdateBanners(
        val banners: ImmutableList<BannerCommunicationState>
    ) : BannerCommunicationPagerAction()

    data class OnActionClick(
        val index: Int,
        val element: OnboardingConfigElement,
        val action: OnboardingsActionElement
    ) : BannerCommunicationPagerAction()

    data class OnLinkClick(val url: String) : BannerCommunicationPagerAction()

    data class OnCloseClick(val element: OnboardingConfigElement) : BannerCommunicationPagerAction()

    /**
     * resetFocus defaults to false, so callers that leave it out get false and must pass true to
     * opt in; the requester itself may also be null.
     */
    data class SetAnchorFocusRequester(
        val index: Int,
        val anchorFocusRequester: FocusRequester?,
        val resetFocus: Boolean = false
    ) : BannerCommunicationPagerAction()

    data class SetPagerFocused(val isPagerFocused: Boolean) : BannerCommunicationPagerAction()
    data class SetIsCrossFocused(val index: Int, val isCrossFocused: Boolean) : BannerCommunicationPagerAction()
    data class SetIsBannerFocused(val index: Int, val isFocused: Boolean) : BannerCommunicationPagerAction()
}
