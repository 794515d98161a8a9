package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/**
 * Marks the banner at [index] as focused when the pager is focused and shows that page.
 */
private suspend fun SetBannerFocusedEffect(
    onAction: (BannerCommunicationPagerAction) -> Unit,
    index: Int,
    pagerStateHolder: State<BannerCommunicationPagerState>,
    pagerState: PagerState
) {
    // Both conditions are needed: pager focus alone would mark every banner focused, not just the
    // one on screen.
    val isFocused = pagerStateHolder.value.isPagerFocused && pagerState.currentPage == index
    onAction(
        BannerCommunicationPagerAction.SetIsBannerFocused(
            index,
            isFocused
        )
    )
}
