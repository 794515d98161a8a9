/*
 * Shows a horizontally paging strip of communication banners, or a shimmer placeholder until
 * elements and a positive width exist in the shared state. The composable reads
 * BannerCommunicationPagerState, reports width, focus and page changes back through listener, and
 * starts effects keyed on element count, banner count and current page. Key presses on the pager
 * go to PagerKeyHandler, which shares the same key flag, state and coroutine scope. scrollToPage
 * marks isScrolling around an animated scroll, then reports the page and moves focus to that
 * page's banner. A layout modifier lets the pager draw wider than the width it reports.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import valvovia.PagerKeyHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.safeRequestFocus
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.features.onboardings.impl.presentation.banner.BannerCommunicationPagerEvent

/**
 * Taken off the screen width in wide mode to get the container width, and also added to the
 * pager's horizontal content padding when there are several pages.
 */
private val SIDEBAR_OFFSET_WIDE = 70.dp

private val SIDEBAR_OFFSET_NARROW = 60.dp

/**
 * Minimum height for both the pager container and the shimmer placeholder.
 */
val BANNER_DEFAULT_MIN_SIZE = 208.dp

/**
 * The layout's start padding is startPadding only when isWide is false. The outer box reports its
 * measured pixel width through UpdateContainerWidthAction each time it is positioned.
 */
@Composable
fun BannerCommunicationPager(
  isNextPending: () -> Boolean,
  state: State<BannerCommunicationPagerState>,
  listener: (BannerCommunicationPagerAction) -> Unit,
  eventListener: (BannerCommunicationPagerEvent) -> Unit,
  focusRequester: FocusRequester,
  isWide: Boolean,
  startPadding: Dp = 0.dp,
  keyFocusRequester: FocusRequester? = null,
  focusChangedListener: ((FocusState) -> Unit)? = null,
  onPageSelected: ((Int) -> Unit)
) {
  // Flag shared between updateElements and PagerKeyHandler.
  val key = remember { mutableStateOf(false) }
  // Shared by updateElements and BannerCalculateHeightEffect, and set by scrollToPage while an
  // animated scroll runs.
  val isScrolling = remember { mutableStateOf(false) }
  // Given to BannerCalculateHeightEffect. When it is true and there are no banners, the outer box
  // collapses to zero height.
  val minified = remember { mutableStateOf(false) }
  val width = LocalConfiguration.current.screenWidthDp
  // Computed once from the screen width, for example 960dp wide gives 960 - 70 = 890dp. Because it
  // is remembered without keys, a later change of isWide or screen width does not update it.
  val containerWidth = remember {
    mutableStateOf((width.dp -  if (isWide) { SIDEBAR_OFFSET_WIDE } else { SIDEBAR_OFFSET_NARROW }))
  }
  val coroutineScope = rememberMainCoroutineScope()
  Box(
    Modifier
      .padding(
        start = if (isWide.not()) {
          startPadding
        } else {
          0.dp
        },
        top = 40.dp
      )
      .fillMaxSize()
      .defaultMinSize(minHeight = BANNER_DEFAULT_MIN_SIZE)
      .onGloballyPositioned { listener.invoke(BannerCommunicationPagerAction.UpdateContainerWidthAction(it.size.width)) }
      .conditional(state.value.banners.isEmpty()) { if (minified.value) height(0.dp) else this },
    contentAlignment = Alignment.TopStart
  ) {
    val elements = state.value.elements
    // Until the state has elements and a measured width above zero, the else branch shows the
    // shimmer instead.
    if (elements.isNotEmpty() && state.value.width > 0) {
      // With two or more elements the pager opens on the second page, so there is a page on each
      // side of it. One element opens on page 0.
      val initialPage = remember(elements.size) {
        if (elements.size > 1) 1 else 0
      }
      val pagerState = rememberPagerState(initialPage = initialPage) { elements.size }

      LaunchedMainEffect(
        key1 = elements.size,
        effect = {
          updateElements(
            elements = elements,
            state = state,
            isScrolling = isScrolling,
            listener = listener,
            key = key,
            pagerState = pagerState
          )
        }
      )

      // Runs again whenever the banner count changes, which may update minified.
      LaunchedMainEffect(
        key1 = state.value.banners.size,
        effect = BannerCalculateHeightEffect(
          isScrolling = isScrolling,
          state = state,
          minified = minified
        )
      )

      val density = LocalDensity.current
      // The Unit key means this runs only once for as long as this branch stays in composition.
      LaunchedMainEffect(
        key1 = Unit,
        effect = InitBannerPagerEffect(
          listener = listener,
          initialPage = initialPage,
          density = density
        )
      )

      // Reports each settled currentPage to the caller, including the initial page.
      LaunchedMainEffect(pagerState.currentPage, effect = { onPageSelected.invoke(pagerState.currentPage) })

      Box(
        Modifier
          .fillMaxSize()
          .focusRequester(focusRequester)
          .onFocusChanged {
            // Only gaining focus sends WatchAction. Both gaining and losing focus reach
            // focusChangedListener and UpdateFocusAction.
            if (it.isFocused) {
              eventListener.invoke(BannerCommunicationPagerEvent.WatchAction)
            }
            focusChangedListener?.invoke(it)
            listener.invoke(BannerCommunicationPagerAction.UpdateFocusAction(focused = it.isFocused))
          }
          .focusable()
          .increaseLazyRowHorizontalOffset(horizontalOffset = state.value.sidebarPadding)) {
        HorizontalPager(
          state = pagerState,
          modifier = Modifier
            .alpha(if (state.value.isPagerFocused) 1f else 0.7f)
            .onKeyEvent(
              PagerKeyHandler(
                key = key,
                state = state,
                keyFocusRequester = keyFocusRequester,
                isWide = isWide,
                coroutineScope = coroutineScope,
                pagerState = pagerState,
                banners = state.value.banners,
                listener = listener
              )
            ),
          contentPadding = if ((pagerState.pageCount) > 1) {
            PaddingValues(
              horizontal =
              SIDEBAR_OFFSET_WIDE + with(LocalDensity.current) {
                state.value.sidebarPadding.toDp()
              }
            )
          } else {
            PaddingValues(
              start = with(LocalDensity.current) {
                state.value.sidebarPadding.toDp()
              }
            )
          },
          pageSize = PageSize.Fixed(containerWidth.value - if (pagerState.pageCount > 1) { 60.dp + 80.dp} else { 60.dp}),
          beyondViewportPageCount = 1,
          pageSpacing = 12.dp
        ) { id ->
          if (state.value.elements.getOrNull(id) != null) {
            BannerCommunicationPagerWrapper(
              element = state.value.elements[id],
              pagerState = pagerState,
              pos = id,
              listener = listener,
              isNextPending = isNextPending
            )
          }
        }
      }
    } else {
      Box(
        modifier = Modifier
          .width(containerWidth.value - 60.dp)
          .defaultMinSize(minHeight = BANNER_DEFAULT_MIN_SIZE)
          .shimmerEffect()
      )
    }
  }
}

/**
 * The page is reported only after the animation finishes, using the page the pager actually
 * settled on. banners must have an entry at that index.
 */
private suspend fun scrollToPage(
  page: Int,
  isScrolling: MutableState<Boolean>,
  pagerState: PagerState,
  banners: ImmutableList<BannerCommunicationState>,
  listener: (BannerCommunicationPagerAction) -> Unit
) {
  isScrolling.value = true
  pagerState.animateScrollToPage(page)
  listener.invoke(BannerCommunicationPagerAction.UpdateCurrentPage(pagerState.currentPage))
  isScrolling.value = false
  banners[pagerState.currentPage].anchorFocusRequester?.safeRequestFocus()
}

// Measures the content with [horizontalOffset] extra pixels of width but reports the width without them.
fun Modifier.increaseLazyRowHorizontalOffset(horizontalOffset: Int): Modifier {
  return layout { measurable, constraints ->
    val placeable = measurable.measure(
      constraints = constraints.copy(
        maxWidth = constraints.maxWidth + horizontalOffset
      )
    )

    layout(
      width = placeable.width - horizontalOffset,
      height = placeable.height
    ) {
      // Placed at the start edge, so the extra measured width spills past the reported end edge
      // instead of moving the content.
      placeable.placeRelative(x = 0, y = 0)
    }
  }
}
