/*
 * Shows onboarding banners as a horizontal pager whose pages all share one fixed width, with a
 * shimmer placeholder while the element list is empty. Page count follows the state's elements,
 * while each page draws the built banner at its index in the state's banners. Side effects build
 * the banners and update their orientation through the listener, and report the current page
 * through onPageSelected.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.features.onboardings.api.presentation.banner.BannerBigState
import one.premier.ui_core.localcomposition.rememberScreenConfiguration

@Composable
internal fun BannerCommunicationPager(
    state: State<BannerCommunicationPagerState>,
    bannerState: BannerBigState,
    sidePadding: Dp,
    noSidePadding: Boolean = false,
    listener: (BannerCommunicationPagerAction) -> Unit,
    onPageSelected: (Int) -> Unit,
) {
    // Screen width minus the side padding on both sides: a 360dp screen with 16dp padding gives
    // 328dp pages.
    val elementWidth = LocalConfiguration.current.screenWidthDp.dp - sidePadding * 2
    val configuration = rememberScreenConfiguration()
    val banners = state.value.elements

    if (banners.isNotEmpty()) {

        // With two or more banners the pager opens on the second page, otherwise on the first; the
        // value is recomputed only when the banner count changes.
        val initialPage = remember(banners.size) {
            if (banners.size > 1) 1 else 0
        }
        // The page-count lambda reads state.value each time, so the count follows the latest
        // elements rather than the captured banners list.
        val pagerState = rememberPagerState(initialPage = initialPage) { state.value.elements.size }

        // On tablets the banners are rebuilt when the orientation changes as well
        LaunchedMainEffect(banners, if (configuration.isTablet) configuration.isLandscape else Unit) {
            // The trailing call runs the lambda returned by BuildBannersLambda at once inside the
            // effect.
            BuildBannersLambda(
                elements = banners,
                onUpdate = listener,
                configuration = configuration,
            )()
        }

        // Keyed on the current page, so onPageSelected receives each page the pager settles on,
        // including the initial one.
        LaunchedMainEffect(pagerState.currentPage) {
            onPageSelected(pagerState.currentPage)
        }

        LaunchedMainEffect(configuration.isLandscape) {
            UpdateOrientationsLambda(
                state = state,
                onAction = listener,
                configuration = configuration,
            )()
        }

        // beyondViewportPageCount keeps one extra page on each side composed next to the visible
        // ones.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = if (noSidePadding) 0.dp else sidePadding),
            pageSize = PageSize.Fixed(elementWidth),
            beyondViewportPageCount = 1,
            pageSpacing = 20.dp,
        ) { page ->
            BannerCommunicationPagerItem(
                page = page,
                state = state,
                bannerState = bannerState,
                listener = listener,
            )
        }
    } else {
        // The placeholder keeps the page width and padding rules and at least 200dp of height.
        Box(
            modifier = Modifier
                .width(elementWidth)
                .padding(horizontal = if (noSidePadding) 0.dp else sidePadding)
                .defaultMinSize(minHeight = 200.dp)
                .shimmerEffect()
        )
    }
}

/**
 * One page of the banner pager: the banner built for that page. A page whose banner is not built
 * yet draws nothing.
 */
@Composable
internal fun BannerCommunicationPagerItem(
    page: Int,
    state: State<BannerCommunicationPagerState>,
    bannerState: BannerBigState,
    listener: (BannerCommunicationPagerAction) -> Unit,
) {
    // Pages are counted from elements but drawn from banners, so getOrNull returns null for a page
    // whose index is past the end of banners.
    BannerCommunication(
        state = state.value.banners.getOrNull(page),
        bannerState = bannerState,
        listener = listener,
    )
}
