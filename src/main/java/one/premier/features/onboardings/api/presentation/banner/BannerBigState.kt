/*
 * Immutable paging state for a large onboarding banner; the current element is looked up by page
 * index.
 */
package one.premier.features.onboardings.api.presentation.banner

import one.premier.base.common.IState

data class BannerBigState(
    val onboardingId: Int = 0,
    val elements: List<BannerSmallElement> = emptyList(),
    val shownPages: Set<Int> = emptySet(),
    val pageIndex: Int = 0,
) : IState {

    /**
     * Computed once per instance; copy() recomputes it.
     */
    val isShownCurrentPage = shownPages.contains(pageIndex)

    val currentElement: BannerSmallElement?
        get() = elements.getOrNull(pageIndex)
}
