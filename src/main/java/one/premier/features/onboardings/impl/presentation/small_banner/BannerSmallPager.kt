package one.premier.features.onboardings.impl.presentation.small_banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState

@Composable
internal fun BannerSmallPager(
    state: BannerSmallState,
    modifier: Modifier = Modifier,
    pageContent: @Composable PagerScope.(Int) -> Unit,
    pageSpacing: Dp,
    pageContentPadding: PaddingValues,
    onPageSelected: (Int) -> Unit,
    onScroll: (Boolean) -> Unit,
) {
    // The count is read through the lambda, so it tracks elements; pageIndex only sets the first
    // page when the state is remembered.
    val pagerState =
        rememberPagerState(initialPage = state.pageIndex, pageCount = { state.elements.size })

    LaunchedMainEffect(pagerState.currentPage) { onPageSelected(pagerState.currentPage) }
    // Reports true when a scroll starts and false when it stops.
    LaunchedMainEffect(pagerState.isScrollInProgress) { onScroll(pagerState.isScrollInProgress) }
    // Each new auto-scroll key moves the pager one page forward, wrapping around at the end
    LaunchedMainEffect(state.autoScrollKey) {
        val pageCount = pagerState.pageCount
        // An empty list would make the modulo below divide by zero.
        if (pageCount > 0) {
            // With 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            val nextPage = (pagerState.currentPage + 1) % pageCount
            pagerState.animateScrollToPage(nextPage)
        }
    }

    HorizontalPager(
        modifier = modifier.fillMaxSize(),
        state = pagerState,
        contentPadding = pageContentPadding,
        pageSpacing = pageSpacing,
        pageContent = pageContent,
    )
}
