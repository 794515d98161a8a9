/*
 * Rebuilds the banner states from the config elements, each tagged with its list position, and
 * passes them to the pager as an UpdateBanners action. A list that has shrunk first sets the
 * changed flag and may scroll the pager back.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun UpdateBannersEffect(
    scope: CoroutineScope,
    configElements: ImmutableList<OnboardingConfigElement>,
    pagerStateHolder: State<BannerCommunicationPagerState>,
    bannersChangedFlag: MutableState<Boolean>,
    onAction: (BannerCommunicationPagerAction) -> Unit,
    bannersHolder: MutableState<ImmutableList<BannerCommunicationState>>,
    pagerState: PagerState
) {
    val banners = configElements.mapIndexed { index, element ->
        element.toBannerCommunicationState(index)
    }.toImmutableList()
    // Only removal matters here; a list of equal or greater length goes straight to the update.
    if (configElements.size < pagerStateHolder.value.banners.size) {
        bannersChangedFlag.value = true
        if (pagerStateHolder.value.currentPage == pagerStateHolder.value.banners.size - 1) {
            // the pager stands on the last page while banners are being removed
            scope.launch {
                // join() holds back the update until the scroll finishes: with 3 banners and the
                // pager on page 2, it moves to page 1 first.
                pagerState.scrollToPage(pagerStateHolder.value.currentPage - 1)
            }.join()
        }
    }
    onAction(BannerCommunicationPagerAction.UpdateBanners(banners))
}
