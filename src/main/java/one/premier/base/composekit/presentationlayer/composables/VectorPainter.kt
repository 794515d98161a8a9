/*
 * Builds a Painter for an ImageVector with an optional fixed size, alpha and color filter. When no
 * size is given, the image fills its area; otherwise it is drawn centered at that size.
 */
package one.premier.base.composekit.presentationlayer.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpSize

/**
 * Both draw functions hold no state, so one shared instance of each is reused by every painter.
 */
private val plainDraw = PainterDrawFunction(0)
private val centeredDraw = PainterDrawFunction(1)

@Composable
fun rememberVectorPainter(
    imageVector: ImageVector,
    size: DpSize = DpSize.Unspecified,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
): Painter {
    val painter = androidx.compose.ui.graphics.vector.rememberVectorPainter(imageVector)
    // Keyed remember: a new forwarding painter is built when size, alpha, colorFilter
    // or painter change.
    return remember(painter, size, alpha, colorFilter) {
        // An unspecified size selects the stretching draw; any given size selects the centered
        // draw.
        ForwardingPainter(
            painter = painter,
            size = size,
            alpha = alpha,
            colorFilter = colorFilter,
            if (size == DpSize.Unspecified) plainDraw else centeredDraw,
        )
    }
}
