/*
 * Draws the measurer's debug bounds into a DrawScope with the given stroke width.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.constraintlayout.compose.Measurer

class DebugBoundsDrawer(
        val measurer: Measurer,
        val strokeWidth: Float
) : (DrawScope) -> Unit {
        override fun invoke(drawScope: DrawScope) {
                // drawDebugBounds resolves only inside Measurer's scope, so with(measurer) is
                // needed here.
                with(measurer) {
                        drawScope.drawDebugBounds(strokeWidth)
                }
        }
}
