/*
 * Shows a preview popup above the timebar that follows the drag position. It renders nothing until
 * the view model reports the preview visible and supplies timebar info. The outer box records its
 * own width, and a layout modifier uses that width and the dragging x within the measured timebar
 * to centre the column on the thumb, clamped so it stays within the bar. The caller's content
 * receives the URL, time and title only when the URL is non-blank.
 */
package ru.renritec.player.ui.timebar.preview.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Попап превью над таймбаром плеера.
 */
@Composable
fun TimebarPreview(
    modifier: Modifier,
    viewModel: TimebarPreviewViewModel,
    values: PaddingValues = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp),
    content: @Composable ColumnScope.(
        previewUrl: String,
        previewTime: String?,
        previewTitle: String?,
    ) -> Unit,
) {
    val previewState by viewModel.previewState.collectAsState()
    val previewVisibilityState by viewModel.previewVisibilityState.collectAsState()

    val timebarStateInfo = previewState.timebarStateInfo

    if (previewVisibilityState && timebarStateInfo != null) {
        // Holds the bar width in pixels, written after positioning and read during layout, so a
        // new width re-runs placement; it is 0 before the first positioning.
        val columnWidth = remember { mutableStateOf(0) }

        Box(modifier) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .onGloballyPositioned { columnWidth.value = it.size.width },
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // смещение превью по прогрессу, ограниченное шириной таймбара
                        val barWidth = columnWidth.value
                        // progress is the thumb's percentage of the timebar: width 1000 px at 25
                        // gives 250 px; null (timebar not measured yet) counts as 0.
                        val progress = timebarStateInfo.timebarSize.width.takeIf { it > 0f }
                            ?.let { timebarStateInfo.draggingProgressX / it * 100f }
                        val progressOffset = barWidth / 100f * (progress ?: 0f)
                        // If the popup is wider than the bar, the range collapses to 0 and the
                        // popup stays left-aligned.
                        val maxOffset = (barWidth - placeable.width).coerceAtLeast(0)
                        // Example: barWidth 1000, progress 25 and a 200 px popup give offset 250 -
                        // 100 = 150, within 0..800; at progress 5 the result -50 clamps to 0.
                        val xOffset = (progressOffset - placeable.width / 2f).coerceIn(0f, maxOffset.toFloat())

                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(xOffset.roundToInt(), 0)
                        }
                    }.padding(values),
                ) {
                    if (!previewState.previewUrl.isNullOrBlank()) {
                        content(
                            previewState.previewUrl ?: "",
                            previewState.previewTime,
                            previewState.previewTitle,
                        )
                    }
                }
            }
        }
    }
}
