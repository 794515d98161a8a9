/*
 * Lays out an ad over a video player: a progress bar is pinned to the bottom edge, and up to four
 * caller-supplied slots sit in the corners of a padded inner box. AdLayout takes its progress from
 * a view model built around the given Player. AdLayoutForPreview draws the same arrangement with
 * fixed sample content and colours, so it needs no player.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable.AdClickAreaInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.composable.AdProgressIndicatorView
import ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.composable.AdProgressIndicatorViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.viewmodel.AdProgressIndicatorViewModel

@Composable
fun AdLayout(
  modifier: Modifier = Modifier,
  player: Player,
  topStart: (@Composable (Modifier) -> Unit) = {},
  topEnd: (@Composable (Modifier) -> Unit) = {},
  bottomStart: (@Composable (Modifier) -> Unit) = {},
  bottomEnd: (@Composable (Modifier) -> Unit) = {},
) {
  // Children of a Box draw in declaration order, so the corner slots are drawn over the progress
  // bar.
  Box(
    modifier = modifier.appiumTag("ad_surface"),
    contentAlignment = Alignment.TopStart
  ) {
    // viewModel() returns an existing instance for the current owner if there is one, so the
    // factory, and the player passed to it, is used only on first creation.
    AdProgressIndicatorView(
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.BottomCenter),
      viewModel = viewModel<AdProgressIndicatorViewModel>(
        factory = AdProgressIndicatorViewModel.Factory(player)
      )
    )
    // The bottom inset adds the progress stroke width to keep the slots above the bar: with
    // Material's 4.dp stroke this gives 16.dp.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          start = 12.dp,
          top = 12.dp,
          end = 12.dp,
          bottom = 12.dp + ProgressIndicatorDefaults.StrokeWidth
        ),
      contentAlignment = Alignment.TopStart
    ) {
      // Each slot gets its corner alignment only through this Modifier, so the slot must apply it
      // to its root or it lands at top-start.
      topStart(Modifier.align(Alignment.TopStart))
      topEnd(Modifier.align(Alignment.TopEnd))
      bottomStart(Modifier.align(Alignment.BottomStart))
      bottomEnd(Modifier.align(Alignment.BottomEnd))
    }
  }
}


@Composable
fun AdLayoutForPreview(
  modifier: Modifier = Modifier,
  topStart: (@Composable (Modifier) -> Unit) = {},
  topEnd: (@Composable (Modifier) -> Unit) = {},
  bottomStart: (@Composable (Modifier) -> Unit) = {},
  bottomEnd: (@Composable (Modifier) -> Unit) = {},
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // The click area is declared first, so it fills the whole surface underneath everything else.
    AdClickAreaInternal(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.Magenta)
    )
    // A fixed 0.5f stands in for player progress.
    AdProgressIndicatorViewInternal(
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.BottomCenter),
      progress = 0.5f
    )
    // The translucent tint shows the padded slot region in previews.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          start = 12.dp,
          top = 12.dp,
          end = 12.dp,
          bottom = 12.dp + ProgressIndicatorDefaults.StrokeWidth
        )
        .background(Color(0xAA444444)),
      contentAlignment = Alignment.TopStart
    ) {
      topStart(Modifier.align(Alignment.TopStart))
      topEnd(Modifier.align(Alignment.TopEnd))
      bottomStart(Modifier.align(Alignment.BottomStart))
      bottomEnd(Modifier.align(Alignment.BottomEnd))
    }
  }
}
