/*
 * Draws a row of segments with a rounded indicator that slides behind the selected segment. The
 * indicator's x offset and width come from selectedIndex and the segments' widths. Both are
 * animated with the segment animation duration, so a new index both slides and resizes the
 * indicator. A tap only forwards its index to onSelect; the control never writes selectedIndex
 * itself, so the caller must update that state for the indicator to move.
 */
package one.premier.ui_mobile.molecules.segmentedcontrol

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.Segment
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentTokens
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun SegmentedControl(
    size: SegmentProperties.Size,
    segments: ImmutableList<SegmentProperties.Segment>,
    selectedIndex: State<Int> = remember { mutableIntStateOf(0) },
    state: SegmentProperties.State = SegmentProperties.State.Default,
    onSelect: ((Int) -> Unit)? = remember { { } },
) {
    val density = LocalDensity.current
    // Width of the selection indicator in pixels
    val indicatorWidth = remember(segments, density) {
        derivedStateOf {
            with(density) { segments.getOrNull(selectedIndex.value)?.width?.toPx() ?: 0f }
        }
    }
    // Horizontal offset of the selection indicator in pixels
    val indicatorOffset = remember(segments, density) {
        derivedStateOf {
            with(density) {
                // Adds width plus MARGIN for each segment before the selected one, which matches
                // the Row's spacedBy(MARGIN) gaps. For example, with widths 80dp and 100dp and
                // index 1, the offset is 80dp + MARGIN in pixels. Index 0 gives 0.
                segments.take(selectedIndex.value)
                    .fold(0f) { offset, segment -> offset + (segment.width + SegmentTokens.MARGIN).toPx() }
            }
        }
    }
    // Both animations restart from their current value whenever the derived target changes.
    val animatedOffset = animateFloatAsState(
        targetValue = indicatorOffset.value,
        animationSpec = tween(SegmentTokens.animationSpec.durationMillis),
        label = "segmentedControl",
    )
    val animatedWidth = animateFloatAsState(
        targetValue = indicatorWidth.value,
        animationSpec = tween(SegmentTokens.animationSpec.durationMillis),
        label = "animationWidth",
    )
    // A Skeleton control has a translucent fill and no border; every other state has a border. The
    // padding comes after the clip, so the indicator and the Row both start MARGIN inside the
    // clipped shape.
    Box(
        modifier = Modifier
            .conditionalComposable(state != SegmentProperties.State.Skeleton) {
                border(
                    width = 1.dp,
                    color = PremierTheme.colorScheme.controlPrimary,
                    shape = RoundedCornerShape(SegmentTokens.segmentedRadius(size)),
                )
            }
            .clip(RoundedCornerShape(SegmentTokens.segmentedRadius(size)))
            .conditionalComposable(state == SegmentProperties.State.Skeleton) {
                background(PremierTheme.colorScheme.controlPrimary.copy(alpha = 0.3f))
            }
            .padding(SegmentTokens.MARGIN),
    ) {
        // Only the Default state draws an indicator. Disabled and Skeleton show none.
        if (state == SegmentProperties.State.Default) {
            val indicatorColor = PremierTheme.colorScheme.controlPrimary
            // Declared before the Row, so it is drawn underneath the segments. Its offset is
            // measured from the padded content start.
            Canvas(Modifier) {
                drawRoundRect(
                    color = indicatorColor,
                    topLeft = Offset(animatedOffset.value, 0f),
                    size = Size(animatedWidth.value, SegmentTokens.segmentedHeight(size).toPx()),
                    cornerRadius = CornerRadius(SegmentTokens.segmentedRadius(size).toPx()),
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(SegmentTokens.MARGIN)) {
            segments.forEachIndexed { index, segment ->
                Segment(
                    Modifier,
                    size,
                    state,
                    segment,
                    selectedIndex.value == index,
                    { onSelect?.invoke(index) },
                )
            }
        }
    }
}
