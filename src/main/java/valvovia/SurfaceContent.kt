/*
 * Lays out content inside a Box styled as a material surface: shape, border, shadow elevation and
 * a background color adjusted for elevation. The color comes from surfaceColorAtElevation using
 * the current elevation overlay. The Box gets a semantics modifier with an empty block and a
 * pointerInput modifier with EmptyPointerHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.surface
import androidx.compose.material.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

@Composable
fun SurfaceContent(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Dp,
    border: BorderStroke?,
    shadowElevation: Dp,
    content: @Composable () -> Unit
) {
    val downPointer = LocalElevationOverlay.current
    // The elevation argument only tints the color through the overlay, and the drawn shadow uses
    // shadowElevation instead.
    val previousPanelBottom = surfaceColorAtElevation(color, downPointer, elevation)
    // propagateMinConstraints passes the Box's minimum size on to the content, so a single child
    // is at least as large as the surface's minimum.
    Box(
        propagateMinConstraints = true,
        contentAlignment = Alignment.TopStart,
        modifier = modifier.surface(
                shape,
                previousPanelBottom,
                border,
                shadowElevation
            )
            .semantics(false) { }
            .pointerInput(Unit, EmptyPointerHandler.INSTANCE),
        content = {
            content()
        }
    )
}
