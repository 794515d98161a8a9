/*
 * Lays out a side panel inside an AnimatedVisibility scope that can be swiped between two
 * horizontal anchors. invoke forwards its three untyped arguments to a stored composable lambda
 * that calls Content. A transparent outer Row takes taps through a DualCallbackLambda built from
 * onCollapsed and onExpanded. A weighted Spacer pushes the swipeable Box to the row's end. The
 * swipe anchors come from widthState through bottomSheetPanelWidth, and onSizeChanged feeds a
 * SizeChangedLambda that holds the same widthState. The inner Row is offset by a mapper over
 * swipeState, so the drag position moves the content.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

import ru.renritec.player.ui.utils.clickableWithoutIndication
import ru.renritec.player.ui.utils.dialog.ui.bottomSheetPanelWidth

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetPanelLambda(
    val modifier: Modifier,
    val onCollapsed: () -> Unit,
    val onExpanded: () -> Unit,
    val swipeState: SwipeableState<Boolean>,
    val swipeEnabled: Boolean,
    val reverseDirection: Boolean,
    val interactionSource: MutableInteractionSource,
    val widthState: MutableFloatState,
    val startContent: @Composable () -> Unit,
    val panelWidth: Float,
    val endContent: @Composable () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    // Composable body, invoked with the composer and change flags passed to invoke
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = { Content() }

    /**
     * p1 to p3 pass through unchanged, so the caller must supply them in the order the composable
     * lambda expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)

    @Composable
    private fun AnimatedVisibilityScope.Content() {
        // The tap handler is remembered with onCollapsed and onExpanded as keys, so it is rebuilt
        // only when one of them changes and not on every recomposition.
        Row(
            modifier = modifier
                .background(Color.Transparent)
                .clickableWithoutIndication(
                    remember(onCollapsed, onExpanded) { DualCallbackLambda(1, onCollapsed, onExpanded) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives all leftover row width to this Spacer, so the panel Box always sits
            // against the row's end.
            Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
            // The anchors map offset 0 to the true state and the panel width to the false state.
            // The swipe therefore moves between those two offsets. The thresholds object is
            // remembered without keys, so one instance lasts for the whole composition.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .swipeable(
                        state = swipeState,
                        anchors =
                            mapOf(
                                0f to true,
                                widthState.bottomSheetPanelWidth() to
                                    false,
                            ),
                        orientation = Orientation.Horizontal,
                        enabled = swipeEnabled,
                        reverseDirection = reverseDirection,
                        interactionSource = interactionSource,
                        thresholds = remember { SwipeThresholdLambda(5) },
                        resistance = null,
                    )
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .onSizeChanged(remember { SizeChangedLambda(widthState, 1) }),
            ) {
                // The offset mapper is rebuilt only when the swipeState instance changes. The drag
                // moves this Row visually while the outer Box keeps its measured size.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth()
                        .clickableWithoutIndication()
                        .offset(remember(swipeState) { SwipeableOffsetMapper(swipeState, 1) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    startContent()
                    // requiredWidth forces endContent to panelWidth dp even when the incoming
                    // constraints are narrower or wider.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.requiredWidth(panelWidth.dp),
                    ) {
                        endContent()
                    }
                }
            }
        }
    }
}
