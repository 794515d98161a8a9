/*
 * Adapts the shared BannerSmallPager for TV. The pager becomes a focusable target that reports
 * focus changes and handles remote key events, and it uses fixed spacing and padding. A
 * main-thread effect then moves focus to whichever part of the current banner the state names: the
 * whole pager, the action button, or the close button.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.tv

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.onboardings.api.presentation.banner.FucusedElement
import one.premier.features.onboardings.impl.presentation.small_banner.BannerSmallPager

@Composable
internal fun BannerSmallPagerTV(
    state: BannerSmallState,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
    startPadding: Dp,
    extraStartPadding: Dp,
    endPadding: Dp,
    onPageSelected: (page: Int) -> Unit,
    onScroll: (isScrolling: Boolean) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    onKeyEvent: (KeyEvent) -> Boolean,
) {
    // The requester comes before focusable() so that requestFocus() targets this pager node.
    // onFocusChanged also sits before it, so it observes that node's focus.
    BannerSmallPager(
        state = state,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusChanged)
            .focusable()
            .onKeyEvent(onKeyEvent),
        pageContent = pageContent,
        pageSpacing = 16.dp,
        pageContentPadding = PaddingValues(
            start = startPadding + extraStartPadding,
            top = 32.dp,
            end = endPadding,
        ),
        onPageSelected = onPageSelected,
        onScroll = onScroll
    )
    // Moves focus to the part of the banner that the state marks as focused
    LaunchedMainEffect(state.fucusedElementKey) {
        // The effect restarts only when fucusedElementKey changes. Repeating the same
        // fucusedElement therefore needs a new key to request focus again.
        when (state.fucusedElement) {
            FucusedElement.FULL_BODY -> focusRequester.requestFocus()
            // With no current element, nothing is requested, and focus stays where it is.
            FucusedElement.ACTION_BUTTON -> state.currentElement?.actionButtonFocusRequester?.requestFocus()
            FucusedElement.CLOSE_BUTTON -> state.currentElement?.closeButtonFocusRequester?.requestFocus()
            FucusedElement.NONE -> Unit
        }
    }
}
