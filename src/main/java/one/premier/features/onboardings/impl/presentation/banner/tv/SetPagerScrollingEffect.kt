/*
 * Dispatches a SetIsPagerScrollingTo action built from the banner state's own index, the given
 * index and the live PagerState, and leaves all handling to onAction.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.foundation.pager.PagerState

private suspend fun SetPagerScrollingEffect(
    onAction: (BannerCommunicationPagerAction) -> Unit,
    state: BannerCommunicationState,
    index: Int,
    pagerState: PagerState
) {
    onAction(
        BannerCommunicationPagerAction.SetIsPagerScrollingTo(
            state.index,
            index,
            pagerState
        )
    )
}
