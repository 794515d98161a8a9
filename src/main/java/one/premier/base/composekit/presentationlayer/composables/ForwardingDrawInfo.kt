/*
 * Holds one immutable snapshot of the painter, target size, alpha and color filter for a single
 * draw call.
 */
package one.premier.base.composekit.presentationlayer.composables

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpSize

internal data class ForwardingDrawInfo(
    private val painter: Painter,
    val size: DpSize,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) {
    fun getPainter() = painter
}
