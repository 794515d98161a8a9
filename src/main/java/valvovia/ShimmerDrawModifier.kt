/*
 * Draws a shimmer from a Compose node, and shimmerArea and shimmerEffect must be assigned before
 * attach because attach, draw and positioning all read them. On attach, the area gets the full
 * display bounds and the node subscribes to the effect's progress stream. Each progress update
 * then requests a redraw, and draw hands the area and the effect's current progress to the effect.
 * Positioning feeds the node's unclipped window bounds into the area, and detach unsubscribes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.res.Resources
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.invalidateDraw
import one.premier.ui_core.shimmer.ShimmerArea
import one.premier.ui_core.shimmer.ShimmerEffect
import one.premier.ui_core.shimmer.ShimmerStreamListener
import one.premier.ui_core.shimmer.unclippedBoundsInWindow

/**
 * Узел модификатора, рисующий шиммер-эффект. Связывает [ShimmerArea]
 * и [ShimmerEffect] с Compose-узлом.
 */
internal class ShimmerDrawModifier : Modifier.Node(), DrawModifierNode,
    GlobalPositionAwareModifierNode, ShimmerStreamListener {

    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var shimmerArea: ShimmerArea
    lateinit var shimmerEffect: ShimmerEffect

    override fun ContentDrawScope.draw() {
        with(shimmerEffect) { draw(shimmerArea, progress) }
    }

    override fun onAttach() {
        super.onAttach()

        // Uses the system display size in pixels, anchored at 0,0, not the window size.
        val metrics = Resources.getSystem().displayMetrics
        shimmerArea.updateBounds(Rect(0f, 0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat()))

        shimmerEffect.progressStream.subscribe(this)
    }

    override fun onDetach() {
        // Without this, the stream would keep calling onUpdate on the detached node.
        shimmerEffect.progressStream.unsubscribe(this)
        super.onDetach()
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        shimmerArea.setViewBounds(coordinates.unclippedBoundsInWindow())
    }

    override fun onUpdate(progress: Float) {
        // The progress value is not stored, because draw reads it from the effect. This check
        // skips invalidation when the node is detached.
        if (isAttached) {
            invalidateDraw()
        }
    }
}
