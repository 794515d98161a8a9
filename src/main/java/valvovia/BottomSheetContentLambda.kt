/*
 * Lays out a bottom sheet as a composable function object taking an AnimatedVisibilityScope. An
 * outer column receives background clicks, and a weighted spacer pushes a swipeable box to the
 * bottom of that column. The box holds the header and the content. Vertical drags move swipeState
 * between two anchors, read from heightState on each recomposition. The box reports its measured
 * size to SheetHeightUpdater, which holds heightState. SheetOffsetProvider, built from swipeState,
 * supplies the offset of the inner column during placement.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ru.renritec.player.ui.utils.clickableWithoutIndication

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetContentLambda(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val swipeState: SwipeableState<Boolean>,
    private val swipeEnabled: Boolean,
    private val reverseDirection: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val heightState: MutableFloatState,
    private val header: @Composable () -> Unit,
    private val content: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The caller's modifier comes first in the chain, so its size and padding frame the whole
        // clickable area.
        val backgroundModifier = modifier.background(Color.Transparent)
        // Keyed on both callbacks, so the BackgroundClickAction is rebuilt only when onClick or
        // onDismiss changes; the cast lets it be passed as a plain click lambda.
        val backgroundClick = remember(onClick, onDismiss) {
            BackgroundClickAction(0, onClick, onDismiss) as () -> Unit
        }
        // Clicks that reach this outer column go to backgroundClick.
        Column(backgroundModifier.clickableWithoutIndication(backgroundClick)) {
            // weight(1f) gives the spacer all height the sheet box leaves, so the box sits at the
            // bottom of the column.
            Spacer(Modifier.fillMaxWidth().weight(1f))
            // The sheet is expanded at offset 0 and hidden at its measured height
            val anchors = mapOf(0f to true, heightState.floatValue to false)
            // The anchor map above is rebuilt from heightState on every recomposition. If that
            // state holds 0f, mapOf keeps only the later pair, leaving the single anchor 0f to
            // false. With no keys, SwipeThresholds(4) is created once for this composable's
            // lifetime.
            val thresholds = remember {
                SwipeThresholds(4) as (Boolean, Boolean) -> ThresholdConfig
            }
            // enabled gates dragging, reverseDirection flips the drag sign, and drags are reported
            // to the shared interactionSource.
            val swipeModifier = Modifier
                .swipeable(
                    state = swipeState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    enabled = swipeEnabled,
                    reverseDirection = reverseDirection,
                    interactionSource = interactionSource,
                    thresholds = thresholds,
                    resistance = null
                )
                .fillMaxWidth()
                .wrapContentHeight()
            // With no keys, the updater stays bound to the heightState passed at first
            // composition, even if a later call passes another state.
            val sizeUpdater = remember {
                SheetHeightUpdater(heightState, 0) as (IntSize) -> Unit
            }
            // onSizeChanged comes after wrapContentHeight, so it reports the box's wrapped,
            // measured size rather than the full column height.
            Box(swipeModifier.onSizeChanged(sizeUpdater)) {
                val sheetModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickableWithoutIndication()
                // Modifier.offset with a lambda reads the offset during placement, so swipe
                // movement repositions the sheet without recomposing. A new provider is made only
                // when a different swipeState object arrives.
                val sheetOffset = remember(swipeState) {
                    SheetOffsetProvider(swipeState, 0) as Density.() -> IntOffset
                }
                Column(
                    sheetModifier.offset(sheetOffset),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header is emitted before the content, so it sits above it; both are
                    // centred horizontally.
                    header()
                    content()
                }
            }
        }
    }
}
