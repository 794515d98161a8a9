package one.premier.composeatomic.mobile.widgets

import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * Ties a toolbar to [behavior]. The behavior may move it up by at most [minHeight] (its
 * heightOffsetLimit, written only when it differs). A pinned toolbar keeps its height; otherwise
 * its height shrinks by the behavior's height offset. [contentPadding] is the padding the caller
 * lays inside the toolbar; it does not change the limit.
 */
fun Modifier.toolbarScrollBehavior(
    behavior: CustomToolbarScrollBehavior,
    isPinned: Boolean,
    minHeight: Dp,
    @Suppress("UNUSED_PARAMETER") contentPadding: Dp,
): Modifier = composed {
    val heightOffsetLimit = with(LocalDensity.current) { -minHeight.toPx() }
    SideEffect {
        if (behavior.state.heightOffsetLimit != heightOffsetLimit) {
            behavior.state.heightOffsetLimit = heightOffsetLimit
        }
    }
    if (isPinned) {
        this
    } else {
        clipToBounds().layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val height = (placeable.height + behavior.state.heightOffset.roundToInt()).coerceAtLeast(0)
            layout(placeable.width, height) {
                placeable.place(0, height - placeable.height)
            }
        }
    }
}
