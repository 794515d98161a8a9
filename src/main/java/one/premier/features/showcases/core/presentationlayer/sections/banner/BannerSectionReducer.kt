/*
 * Applies banner section actions to a BannerSectionState by writing new values into its
 * MutableState holders rather than returning a new state. Data loads an onboarding config into the
 * section item and, by config type, into either the big or the small banner state. The other
 * branches copy those banner states to change focus, page index, shown pages, scroll status or the
 * element list. Shown and selected pages go to whichever banner isSmall picks, while focus,
 * scroll, page select and close touch only the small banner. A fresh Random.nextInt() key is
 * written whenever a focus or scroll request must count as new even if its target repeats.
 */
package one.premier.features.showcases.core.presentationlayer.sections.banner

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import kotlin.random.Random
import one.premier.features.onboardings.api.presentation.banner.BannerBigState
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.onboardings.api.presentation.banner.findTargetFocusedElement
import one.premier.features.onboardings.api.presentation.banner.toBannerSmallElement
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer

/**
 * Holds no fields of its own, so one instance can reduce any number of section states.
 */
internal class BannerSectionReducer :
    SectionReducer<BannerSectionState, BannerSectionAction> {

    /**
     * A null banner state means nothing to do: null-aware copies keep it null, and the ?: return
     * fallbacks leave the method early without writing anything.
     */
    override fun reduce(
        state: BannerSectionState,
        action: BannerSectionAction
    ) {
        bannerLogger.debug("BannerSectionReducer.kt:0 reduce $action")

        when (action) {
            is BannerSectionAction.UpdateSectionFocus -> {
                // isFocused follows hasFocus, not isFocused, and is written before any early
                // return below, so it changes even when the small banner does not.
                state.isFocused.value = action.hasFocus
                state.smallBannerState.value = state.smallBannerState.value?.copy(
                    isFocused = action.isFocused,
                    isChildFocused = action.hasFocus,
                    fucusedElement = if (action.isFocused) {
                        // On gaining focus, the focused element is recomputed from the current
                        // element with hasFocus true; otherwise the stored element and key are
                        // kept, and if either is null the method returns without replacing the
                        // small banner.
                        findTargetFocusedElement(
                            currentElement = state.smallBannerState.value?.currentElement,
                            hasFocus = true
                        )
                    } else state.smallBannerState.value?.fucusedElement ?: return,
                    fucusedElementKey = if (action.isFocused) Random.nextInt() else state.smallBannerState.value?.fucusedElementKey ?: return,
                )
            }

            is BannerSectionAction.FocusElement -> {
                // A new key is drawn even when the same element is focused again, so repeating an
                // element still yields a changed value.
                state.smallBannerState.value = state.smallBannerState.value?.copy(
                    fucusedElement = action.element,
                    fucusedElementKey = Random.nextInt()
                )
            }

            is BannerSectionAction.UpdateSectionItem -> {
                state.sectionItemsState.value = action.sectionItemsState
            }

            is BannerSectionAction.Data -> {

                // The section item is set for every config type; the banner states below are set
                // only for BANNER or BANNER_SMALL, and any other type leaves both as they were.
                state.sectionItemsState.value = Success(ShowcaseItem.ShowcaseBannerItem(action.config, action.config.onboardingId))

                if (action.config.type == OnboardingConfigType.BANNER) {
                    // Big banner elements are converted with the same toBannerSmallElement mapping
                    // as the small banner.
                    state.bigBannerState.value = BannerBigState(
                        onboardingId = action.config.onboardingId,
                        elements = action.config.elements.map {
                            it.toBannerSmallElement()
                        }
                    )
                }

                if (action.config.type == OnboardingConfigType.BANNER_SMALL) {
                    state.smallBannerState.value = BannerSmallState(
                        action.config.onboardingId,
                        action.config.elements.map {
                            it.toBannerSmallElement()
                        },
                        false,
                    )
                }
            }

            is BannerSectionAction.ShownElement -> {
                // Adds the current pageIndex to shownPages of the banner that isSmall selects;
                // when that banner state is null the method returns without change.
                if (state.isSmall) {
                    state.smallBannerState.value = state.smallBannerState.value?.copy(
                        shownPages = state.smallBannerState.value?.shownPages?.plus(state.smallBannerState.value?.pageIndex ?: 0) ?: return
                    )
                } else {
                    state.bigBannerState.value = state.bigBannerState.value?.copy(
                        shownPages = state.bigBannerState.value?.shownPages?.plus(state.bigBannerState.value?.pageIndex ?: 0) ?: return
                    )
                }
            }

            is BannerSectionAction.SelectPage -> {
                // Only the small banner supports SelectPage. A new autoScrollKey requests a scroll
                // even when targetPage equals the current page.
                state.smallBannerState.value = state.smallBannerState.value?.copy(
                    pageIndex = action.targetPage,
                    autoScrollKey = Random.nextInt(),
                    animateScroll = action.animateScroll,
                )
            }
            is BannerSectionAction.OnPageSelected -> {
                // Records the index without touching autoScrollKey, so no new scroll request is made.
                if (state.isSmall) {
                    state.smallBannerState.value = state.smallBannerState.value?.copy(
                        pageIndex = action.index
                    )
                } else {
                    state.bigBannerState.value = state.bigBannerState.value?.copy(
                        pageIndex = action.index
                    )
                }
            }
            is BannerSectionAction.OnScroll -> {
                // While scrolling, the focused element and key stay as they are; when the scroll
                // ends, the target is recomputed from the current element using the banner's own
                // hasFocus and gets a new key. If a kept element or key is null the method
                // returns.
                state.smallBannerState.value = state.smallBannerState.value?.copy(
                    scrollInProgress = action.inProgress,
                    fucusedElement = if (!action.inProgress) {
                        findTargetFocusedElement(
                            currentElement = state.smallBannerState.value?.currentElement,
                            hasFocus = state.smallBannerState.value?.hasFocus ?: false
                        )
                    } else state.smallBannerState.value?.fucusedElement ?: return,
                    fucusedElementKey = if (!action.inProgress) Random.nextInt()
                        else state.smallBannerState.value?.fucusedElementKey ?: return
                )
            }
            is BannerSectionAction.OnClose -> {
                // Does nothing when there is no small banner.
                state.smallBannerState.value?.let { bannerState ->

                    val currentPageIndex = bannerState.pageIndex

                    val newItems = bannerState.elements.toMutableList().apply {
                        // pageIndex must be a valid index into elements, since it is removed
                        // directly.
                        removeAt(bannerState.pageIndex)
                    }

                    // Keep the page index inside the shortened list
                    val targetPage = if (currentPageIndex > newItems.lastIndex) newItems.lastIndex else currentPageIndex

                    // Example: three elements with pageIndex 2 leave two, lastIndex 1, so
                    // targetPage is 1. Closing the only element leaves an empty list, lastIndex
                    // -1, targetPage -1 and nextElement null.
                    val nextElement = if (newItems.isNotEmpty()) {
                        newItems[targetPage]
                    } else null

                    // Scrolls with animation to the clamped page under a new autoScrollKey and
                    // moves focus to the element now at that page, keeping the banner's previous
                    // hasFocus.
                    state.smallBannerState.value = bannerState.copy(
                        elements = newItems,
                        pageIndex = targetPage,
                        autoScrollKey = Random.nextInt(),
                        animateScroll = true,

                        fucusedElement = findTargetFocusedElement(
                            currentElement = nextElement,
                            hasFocus = bannerState.hasFocus
                        ),
                        fucusedElementKey = Random.nextInt()
                    )
                }
            }
            else -> Unit
        }
    }

}
