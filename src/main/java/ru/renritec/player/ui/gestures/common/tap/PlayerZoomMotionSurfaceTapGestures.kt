/*
 * Runs two gesture detectors side by side on the same pointer input and reports through the given
 * callbacks. A long press followed by a drag reports the long press and pan start at the press
 * point, then each drag position clamped to the laid-out size, then pan end at the last position.
 * Taps and double taps are passed on only while no such long-press drag is active, which the two
 * detectors share through one flag.
 */
package ru.renritec.player.ui.gestures.common.tap

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
@Stable
fun Modifier.playerSurfaceTapGesturesTouchContainer(
    enabled: Boolean = true,
    onTap: (Offset) -> Unit = {},
    onDoubleTap: (Offset) -> Unit = {},
    onLongPress: (Offset) -> Unit = {},
    onPanStart: (Offset) -> Unit = {},
    onPanEnd: (Offset) -> Unit = {},
    onPanChange: (Offset) -> Unit = {},
): Modifier {
    // When disabled, the receiver comes back unchanged, so neither the size tracking nor the
    // detectors are attached.
    if (!enabled) return this

    // Written by the layout callback and read in onDrag; until the first layout it is zero, so
    // every dragged point clamps to (0, 0).
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    var isInPivotMode = remember { false }
    return onGloballyPositioned { layoutCoord ->
        contentSize = layoutCoord.size
    }.pointerInput(
        key1 = Unit,
    ) {
        coroutineScope {
            launch {
                // Last reported pan point, handed to onPanEnd on end or cancel. The start point is
                // stored unclamped and later points are clamped: x 1200 on a 1080-wide surface
                // becomes 1080.
                var lastPosition = Offset.Zero
                // A long press switches into pivot mode, after which dragging reports pan events.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        onLongPress(offset)
                        onPanStart(offset)
                        lastPosition = offset
                        isInPivotMode = true
                    },
                    onDragEnd = {
                        isInPivotMode = false
                        onPanEnd(lastPosition)
                    },
                    onDragCancel = {
                        isInPivotMode = false
                        onPanEnd(lastPosition)
                    },
                    onDrag = { change, _ ->
                        lastPosition = Offset(
                            x = change.position.x.coerceIn(0f, contentSize.width.toFloat()),
                            y = change.position.y.coerceIn(0f, contentSize.height.toFloat()),
                        )
                        onPanChange(lastPosition)
                    },
                )
            }
            launch {
                detectTapGestures(
                    onTap = { offset ->
                        if (!isInPivotMode) onTap(offset)
                    },
                    onDoubleTap = { offset ->
                        if (!isInPivotMode) onDoubleTap(offset)
                    },
                )
            }
        }
    }
}
