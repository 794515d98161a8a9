/*
 * Shows a preview above the timebar while its thumb is dragged. Timebar state from
 * RenritecTimebarViewModel goes to TimebarPreviewViewModel, whose preview state and visibility
 * flag are read here. The caller's content lambda draws the preview from its URL, time and title.
 * A custom layout shifts the preview sideways so it follows the thumb.
 */
package one.premier.features.player.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.model.RenritecTimebarViewModel

import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel

@Composable
internal fun TimebarPreviewV2(
    modifier: Modifier,
    timebarPreviewViewModel: TimebarPreviewViewModel,
    timebarViewModel: RenritecTimebarViewModel,
    paddingValues: PaddingValues = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp),
    maxOverlay: Dp = 0.dp,
    content: @Composable ColumnScope.(previewUrl: String, previewTime: String?, previewTitle: String?) -> Unit
) {
    // Each flow is collected with the lifecycle, so a new value recomposes this function.
    val previewState by timebarPreviewViewModel.previewState.collectAsStateWithLifecycle()
    val timebarState by timebarViewModel.timebarStateInfoFlow.collectAsStateWithLifecycle()
    val previewVisibilityState by timebarPreviewViewModel.previewVisibilityState.collectAsStateWithLifecycle()

    // The Unit key starts this collection once and keeps it for as long as the composable stays in
    // composition. Each timebar state goes to the preview model, which loads the preview while
    // the thumb is dragged and resets it otherwise.
    LaunchedMainEffect(Unit) {
        timebarViewModel.timebarStateInfoFlow.collect { timebarStateInfo ->
            timebarPreviewViewModel.onTimebarStateChanged(timebarStateInfo)
        }
    }

    // The return comes after the effect, so state keeps flowing to the preview model while nothing
    // is drawn. Both the visibility flag and dragging must be true for the preview to appear.
    if (!previewVisibilityState || !timebarState.isDragging) return

    // The inner box fills the width at the bottom of the caller's box, so the preview rests on its
    // lower edge.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
        ) {
            Column(
                modifier = Modifier
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The thumb's share of the bar width, 0 until the bar is measured.
                        val timebarWidth = timebarState.timebarSize.width
                        // Progress is the thumb position over the bar width, so 150 over 300 gives
                        // 0.5.
                        val currentProgress = if (timebarWidth > 0f) timebarState.draggingProgressX / timebarWidth else 0f
                        val maxXPx = maxOverlay.roundToPx()
                        // Between the ends, the right edge lands at (width + maxOverlay) *
                        // progress. With width 200, maxOverlay 40 px and progress 0.5, the offset
                        // is 240 * 0.5 - 200 = -80, so the right edge is at 120. toInt truncates
                        // toward zero.
                        val offsetX = if (currentProgress <= 0f) {
                            0
                        } else if (currentProgress >= 1f) {
                            maxXPx - placeable.width
                        } else {
                            ((placeable.width + maxXPx) * currentProgress - placeable.width).toInt()
                        }
                        // The layout reports the unshifted size, so the offset changes only where
                        // the column is drawn.
                        layout(
                            width = placeable.width,
                            height = placeable.height
                        ) {
                            placeable.placeRelative(offsetX, 0)
                        }
                    }
                    .padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Content is composed only for a non-blank URL.
                if (!previewState.previewUrl.isNullOrBlank()) {
                    content(
                        previewState.previewUrl ?: "",
                        previewState.previewTime,
                        previewState.previewTitle
                    )
                }
            }
        }
    }
}
