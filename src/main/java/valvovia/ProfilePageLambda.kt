/*
 * Builds two lambdas for the profile screen. One forwards a fling's velocity and bounds to
 * calculateFinalSnappingBound for a pager; the other renders ProfilePageContent as toolbar content
 * with overscroll effects disabled. The file-level suppression allows calling the foundation
 * snapping helper, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.LayoutDirection
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * pagerState, layoutDirection and threshold are captured once. Each call supplies the velocity and
 * the lower and upper candidate bounds, and returns the bound to snap to.
 */
fun snappingBoundLambda(
  pagerState: PagerState,
  layoutDirection: LayoutDirection,
  threshold: Float
): (Float, Float, Float) -> Float = { velocity, lowerBound, upperBound ->
  calculateFinalSnappingBound(pagerState, layoutDirection, threshold, velocity, lowerBound, upperBound)
}

// Toolbar content of the profile page, shown without overscroll effect
@OptIn(ExperimentalFoundationApi::class)
fun profilePageLambda(
  value: Float,
  page: ProfilePage,
  configuration: DeviceScreenConfiguration
): @Composable (CollapsingToolbarScaffoldState) -> Unit = {
  CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
    // The scaffold state passed to the lambda is ignored. Only the captured value, page and
    // configuration reach the content.
    ProfilePageContent(value, page, configuration)
  }
}
