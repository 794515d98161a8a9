/*
 * Draws a toggle switch as a rounded track with a circular thumb on top, each on a canvas of the
 * same size. A tap on the track reports the flipped value through onToggled, and the thumb moves
 * to the other end only when checked itself changes on a later recomposition. When an interaction
 * source is given, the thumb can also be dragged: the gesture emits drag interactions, keeps the
 * thumb between its two end positions, and animates it to the nearer end on release.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalDragOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.composeatomic.theme.PremierTheme

/**
 * thumbPadding is the gap between the thumb and the track edge, and the thumb radius is half the
 * track height minus that gap, so the padding must stay below trackHeight / 2 for the radius to
 * stay positive.
 */
@Composable
fun SwitchAtom(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    trackWidth: Dp = 56.dp,
    trackHeight: Dp = 32.dp,
    thumbPadding: Dp = 2.dp,
    checkedTrackColor: Color = PremierTheme.colors.colorControlPrimary,
    uncheckedTrackColor: Color = PremierTheme.colors.colorBgTertiary,
    thumbColor: Color = PremierTheme.colors.colorControlContrast,
    interactionSource: MutableInteractionSource? = null,
    onToggled: (Boolean) -> Unit
) {
    val density = LocalDensity.current
    val coroutineScope = rememberMainCoroutineScope()
    val thumbPositionState = remember { mutableStateOf(0f) }
    // With the defaults, 32.dp / 2 − 2.dp gives a 14.dp radius, so the thumb centre runs from
    // 16.dp to 56 − 14 − 2 = 40.dp.
    val thumbRadius = trackHeight / 2 - thumbPadding
    // Horizontal thumb centre positions (in px) for the off and on states
    val thumbPositionOnStart = with(density) { (thumbRadius + thumbPadding).toPx() }
    val thumbPositionOnEnd =
        with(density) { (trackWidth - thumbRadius - thumbPadding).toPx() }
    // This runs on every recomposition, so any dragged or animated position is replaced by the end
    // that matches checked as soon as the switch recomposes.
    thumbPositionState.value = if (checked) thumbPositionOnEnd else thumbPositionOnStart

    Box(
        modifier = modifier
            .size(width = trackWidth, height = trackHeight)
            .pointerInput(checked) {
                // Keyed on checked, so the gesture block restarts with the current value; with a
                // constant key the lambda would keep flipping the value it first captured.
                detectTapGestures(onTap = { onToggled(!checked) })
            }
    ) {
        Canvas(modifier = Modifier.fillMaxSize().size(trackWidth, trackHeight)) {
            // The corner radii are half the width and half the height, which fully rounds the
            // ends; for 56 by 32.dp that is 28.dp by 16.dp.
            drawRoundRect(
                color = if (checked) checkedTrackColor else uncheckedTrackColor,
                cornerRadius = CornerRadius(trackWidth.toPx() / 2, trackHeight.toPx() / 2),
                size = size,
            )
        }
        // The thumb canvas covers the track exactly, so pointer x positions here and the thumb
        // centres both measure from the track's left edge.
        Canvas(
            modifier = Modifier
                .size(width = trackWidth, height = trackHeight)
                .then(
                    if (interactionSource != null) {
                        // Keyed on Unit, so this block is not restarted on recomposition and keeps
                        // the end positions it captured when it first started.
                        Modifier.pointerInput(Unit) {
                            awaitEachGesture {
                                val down = awaitFirstDown()
                                val active = DragInteraction.Start()
                                // Pointer-event scopes only allow their own suspending calls, so
                                // the emit is launched on the main scope instead.
                                coroutineScope.launch {
                                    interactionSource.emit(active)
                                }
                                // The up of a touch without a drag is handed back too; takeIf drops
                                // it, as the track's tap reports that touch. It and a consumed
                                // gesture (null) report Cancel instead of Stop.
                                awaitHorizontalDragOrCancellation(
                                    pointerId = down.id,
                                )?.takeIf { it.pressed }?.let { event ->
                                    thumbPositionState.value =
                                        event.position.x.coerceIn(
                                            thumbPositionOnStart..thumbPositionOnEnd
                                        )
                                    // This returns once the pointer lifts or the drag is
                                    // cancelled; each move is consumed so that other handlers do
                                    // not also act on it.
                                    horizontalDrag(
                                        pointerId = event.id,
                                        onDrag = { change ->
                                            change.consume()
                                            thumbPositionState.value =
                                                change.position.x.coerceIn(
                                                    thumbPositionOnStart..thumbPositionOnEnd
                                                )
                                        },
                                    )

                                    // Snap the thumb to the nearest end once the drag is released
                                    val duration = 100L
                                    val midpoint = thumbPositionOnStart +
                                        (thumbPositionOnEnd - thumbPositionOnStart) / 2
                                    // Example: at density 2 the defaults give ends at 32 and 80 px
                                    // and a midpoint of 56 px, so a release at 60 px snaps to 80
                                    // px and one at 50 px snaps to 32 px.
                                    val isOn = thumbPositionState.value >= midpoint

                                    val endThumbPos =
                                        if (isOn) thumbPositionOnEnd else thumbPositionOnStart
                                    // Launched apart from the gesture loop so the next gesture can
                                    // start while the snap runs; Stop is emitted only after the
                                    // animation finishes.
                                    coroutineScope.launch {
                                        animate(
                                            initialValue = thumbPositionState.value,
                                            targetValue = endThumbPos,
                                            animationSpec = tween(duration.toInt()),
                                        ) { value: Float, _ ->
                                            thumbPositionState.value = value
                                        }

                                        interactionSource.emit(
                                            DragInteraction.Stop(active),
                                        )
                                    }
                                } ?: run {
                                    coroutineScope.launch {
                                        interactionSource.emit(
                                            DragInteraction.Cancel(active),
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        Modifier
                    }
                )
        ) {
            // The position state is read in the draw phase, so drag and animation updates redraw
            // the thumb.
            drawCircle(
                color = thumbColor,
                radius = thumbRadius.toPx(),
                center = Offset(thumbPositionState.value, size.height / 2),
            )
        }
    }
}
