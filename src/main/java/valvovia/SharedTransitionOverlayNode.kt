/*
 * Measures the child at the incoming constraints and reports its size unchanged, then draws the
 * child followed by the transition scope's overlay. On attach it starts observing the scope's
 * animating block and gives the scope a hook that invalidates this node's drawing; on detach it
 * removes that hook. Each observed change re-checks whether the transition is active and observes
 * again. transitionScope must be assigned before the node attaches, because onAttach already reads
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Constraints

/**
 * Draws the shared-transition overlay on top of the content and keeps the transition's
 * animating state observed while attached.
 */
class SharedTransitionOverlayNode : Modifier.Node(), LayoutModifierNode, ObserverModifierNode,
    DrawModifierNode {
    lateinit var transitionScope: SharedTransitionScopeImpl
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlacementRootUpdater(this, this@SharedTransitionOverlayNode, placeable)
        )
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // The overlay is drawn after the content so that it appears on top of the child.
        transitionScope.drawInOverlay(this)
    }

    override fun onAttach() {
        super.onAttach()
        observeReads(transitionScope.observeAnimatingBlock)

        transitionScope.invalidateOverlay = { invalidateDraw() }
    }

    override fun onDetach() {
        transitionScope.invalidateOverlay = null
    }

    override fun onObservedReadsChanged() {
        transitionScope.updateTransitionActiveness()
        // Observation covers only one run of the block, so it is registered again here; without
        // this, changes after the first would go unnoticed.
        observeReads(transitionScope.observeAnimatingBlock)
    }
}
