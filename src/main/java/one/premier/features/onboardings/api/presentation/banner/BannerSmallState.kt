/*
 * Immutable state of a small onboarding banner carousel, covering loading, focus, paging and
 * auto-scroll. Derived flags decide whether left or right navigation scrolls pages.
 * findTargetFocusedElement picks which control of a page should get focus.
 */
package one.premier.features.onboardings.api.presentation.banner

import one.premier.base.common.IState

data class BannerSmallState(
    val onboardingId: Int = 0,
    val elements: List<BannerSmallElement> = emptyList(),
    val sectionPending: Boolean = true,
    val sectionError: String? = null,
    val shownPages: Set<Int> = emptySet(),
    val attachedToWindow: Boolean = false,
    val isFocused: Boolean = false,
    val isChildFocused: Boolean = false,
    val pageIndex: Int = 0,
    val scrollInProgress: Boolean = false,
    val autoScrollKey: Int = 0,
    val animateScroll: Boolean = true,
    val fucusedElement: FucusedElement = FucusedElement.NONE,
    val fucusedElementKey: Int = 0,
) : IState {

    val isShownCurrentPage = shownPages.contains(pageIndex)

    val autoScrollAvailable: Boolean
        get() = !scrollInProgress && pageCount > 1

    val currentElement: BannerSmallElement?
        get() = elements.getOrNull(pageIndex)

    val hasFocus
        get() = isFocused || isChildFocused

    val isOpenMainMenu: Boolean
        get() = !leftScrollAvailable && fucusedElement != FucusedElement.CLOSE_BUTTON

    val nextPageIndex: Int
        get() {
            val index = pageIndex + 1
            // Wraps to the first page after the last: with 3 elements, pageIndex 2 gives 0; an
            // empty list, where lastIndex is -1, also gives 0.
            return if (index > elements.lastIndex) 0 else index
        }

    val pageCount: Int
        get() = elements.size

    val leftScrollAvailable: Boolean
        get() {
            if (pageIndex <= 0) return false
            // From the close button, left does not scroll while the page also has an action
            // button.
            if (fucusedElement == FucusedElement.CLOSE_BUTTON && currentElement?.availableActionButton == true) return false
            return true
        }

    val rightScrollAvailable: Boolean
        get() = when {
            // Right scrolls from the full body or close button, and from the action button only
            // when the page has no cross button.
            fucusedElement == FucusedElement.FULL_BODY || fucusedElement == FucusedElement.CLOSE_BUTTON -> true
            fucusedElement == FucusedElement.ACTION_BUTTON && currentElement?.hasCrossButton == false -> true
            else -> false
        }
}

/**
 * Returns NONE without focus; otherwise prefers the action button, then the close button, falling
 * back to FULL_BODY, which is also used when there is no current element.
 */
fun findTargetFocusedElement(
    currentElement: BannerSmallElement?,
    hasFocus: Boolean,
): FucusedElement {
    if (!hasFocus) return FucusedElement.NONE
    return when {
        currentElement == null -> FucusedElement.FULL_BODY
        currentElement.availableActionButton -> FucusedElement.ACTION_BUTTON
        currentElement.availableCloseButtonOnTV -> FucusedElement.CLOSE_BUTTON
        else -> FucusedElement.FULL_BODY
    }
}
