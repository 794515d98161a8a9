/*
 * Draws the component's root group under a temporary scale about the top-left corner, then
 * restores the canvas and the draw size.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.VectorComponent

// Draws the vector's root group scaled by the component's scale factors.
class VectorDrawLambda(
    val component: VectorComponent,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val root = component.root
        val scaleX = component.k
        val scaleY = component.l
        val pivot = Offset.Zero
        val ctx = scope.drawContext
        val prevSize = ctx.size
        ctx.canvas.save()
        try {
            ctx.transform.scale(scaleX, scaleY, pivot)
            with(root) { scope.draw() }
        } finally {
            // Restoring in finally keeps the scale from leaking into later drawing even if the
            // root's draw throws, and the saved size is put back as well.
            ctx.canvas.restore()
            ctx.size = prevSize
        }
    }
}
