/*
 * Draws a pill-shaped toggle as two stacked canvases: a rounded track coloured by the checked
 * flag, and a circular thumb whose horizontal centre is kept in a state value. A tap anywhere on
 * the box reports the inverted flag through onToggled. The caller must pass the new value back as
 * checked, or neither the track nor the thumb changes. When an interaction source is given,
 * dragging the thumb slides it inside the track and emits drag start, stop and cancel interactions
 * to that source. A drag never calls onToggled.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun PremierSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    width: Dp = 28.dp,
    height: Dp = 16.dp,
    thumbPadding: Dp = 2.dp,
    checkedColor: Color = PremierTheme.colors.colorControlPrimary,
    bgColor: Color = PremierTheme.colors.colorBgTertiary,
    thumbColor: Color = PremierTheme.colors.colorControlContrast,
    interactionSource: MutableInteractionSource? = null,
    onToggled: (Boolean) -> Unit
) {
    val density = LocalDensity.current
    val scope = rememberMainCoroutineScope()
    val thumbPosition = remember { mutableStateOf(0f) }
    // With the defaults the thumb radius is 16 / 2 − 2 = 6 dp.
    val thumbCircleRadius = (height / 2) - thumbPadding
    // The start centre is 6 + 2 = 8 dp, which leaves a thumbPadding gap between the thumb and the
    // left end of the track.
    val startOffset = with(density) { (thumbCircleRadius + thumbPadding).toPx() }
    // The end centre is 28 − 6 − 2 = 20 dp, so the thumb travels 12 dp. At density 2 the range is
    // 16 px to 40 px.
    val endOffset = with(density) { (width - thumbCircleRadius - thumbPadding).toPx() }

    thumbPosition.value = if (checked) endOffset else startOffset

    // Emits the drag interaction to the source on the given scope
    fun emitInteractionSource(
        coroutineScope: CoroutineScope,
        source: MutableInteractionSource,
        interaction: DragInteraction
    ) {
        // The emission is launched on the scope because emit suspends and the gesture callbacks
        // are not suspending functions.
        coroutineScope.launch {
            source.emit(interaction)
        }
    }

    // The tap handler is keyed on checked so it restarts with the current value. Without the key
    // it would keep the first value and report the same toggle again and again.
    Box(
        modifier = modifier
            .size(width, height)
            .pointerInput(
                checked
            ) { detectTapGestures { onToggled(!checked) } },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            Modifier
                .fillMaxSize()
                .size(width, height)
        ) {
            // A corner radius of half the height makes both short ends fully round.
            val radius = height.toPx() / 2
            val path = Path()
            val rect = Rect(
                offset = Offset.Zero,
                size = Size(width.toPx(), height.toPx())
            )
            path.addRoundRect(
                RoundRect(rect, CornerRadius(radius))
            )

            // The track colour switches at once, with no animation between the two colours.
            val color = if (checked) checkedColor else bgColor
            drawPath(path, color = color)
        }

        // Without an interaction source the thumb gets no drag handling at all.
        var modifierDrag: Modifier = Modifier
        if (interactionSource != null) {
            // Keyed on Unit, so this handler is installed once and is not restarted when checked
            // changes.
            modifierDrag = modifierDrag.pointerInput(Unit) {
                // Keeps the Start interaction so Stop or Cancel can refer to it. Neither is
                // emitted unless a Start was emitted first.
                var dragStart: DragInteraction.Start? = null
                // Each drag step adds the x delta and clamps the result to the track. For example,
                // from 16 px a step of −5 stays at 16, and a step of +30 stops at 40.
                detectDragGestures(
                    onDragStart = {
                        val interaction = DragInteraction.Start()
                        dragStart = interaction
                        emitInteractionSource(scope, interactionSource, interaction)
                    },
                    onDrag = { change, dragOffset ->
                        change.consume()

                        val targetValue =
                            (thumbPosition.value + dragOffset.x)
                                .coerceIn(startOffset, endOffset)

                        thumbPosition.value = targetValue
                    },
                    onDragEnd = {
                        dragStart?.let {
                            emitInteractionSource(scope, interactionSource, DragInteraction.Stop(it))
                        }
                    },
                    onDragCancel = {
                        dragStart?.let {
                            emitInteractionSource(scope, interactionSource, DragInteraction.Cancel(it))
                        }
                    }
                )
            }
        }

        // This canvas is drawn after the track, so the thumb paints on top of it, and it is the
        // layer that receives the drag gestures.
        Canvas(
            Modifier
                .size(width, height)
                .then(modifierDrag)
        ) {
            // Centres the thumb vertically on the canvas.
            val yOffset = size.height / 2
            drawCircle(
                color = thumbColor,
                radius = thumbCircleRadius.toPx(),
                center = Offset(thumbPosition.value, yOffset)
            )
        }
    }
}
