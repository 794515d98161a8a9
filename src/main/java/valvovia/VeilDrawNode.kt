/*
 * Draws a colored veil rectangle on top of a node's content, with the color coming from a deferred
 * animation on an enter/exit transition. The enter transition's veil settings come first, and exit
 * settings are used only when enter has none. Those settings choose whether the rectangle spans
 * this node or the whole parent. The setters replace the values that the next draw reads.
 */
package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * Modifier node that draws a veil over the content.
 */
class VeilDrawNode(
    private var colorAnimation: Transition<EnterExitState>.DeferredAnimation<Color, AnimationVector4D>,
    private var enter: EnterTransition,
    private var exit: ExitTransition
) : Modifier.Node(), DrawModifierNode {

    fun setEnter(enter: EnterTransition) {
        this.enter = enter
    }

    fun setExit(exit: ExitTransition) {
        this.exit = exit
    }

    fun setColorAnimation(colorAnimation: Transition<EnterExitState>.DeferredAnimation<Color, AnimationVector4D>) {
        this.colorAnimation = colorAnimation
    }

    override fun ContentDrawScope.draw() {
        drawContent()

        // Calling animate in draw supplies the deferred animation's spec and per-state target,
        // both built from this node. Reading value here ties redraws to the animation's progress.
        val veilColor = colorAnimation.animate(
            transitionSpec = VeilAnimationSpec(this@VeilDrawNode),
            targetValueByState = VeilTargetColor(this@VeilDrawNode)
        ).value
        // A fully transparent veil would draw nothing, so drawing stops here.
        if (veilColor.alpha == 0f) return

        // Null settings fall through to the node-sized rectangle below.
        val data = enter.data.veil ?: exit.data.veil
        val topLeft: Offset
        val size: Size
        if (data?.matchParentSize == true) {
            // Cover the whole parent: shift back by this node's offset inside it
            val coordinates = this@VeilDrawNode.requireLayoutCoordinates()
            // Example: a node at (10, 20) in a 300x400 parent draws from (-10, -20) at size
            // 300x400, which covers the parent exactly.
            topLeft = -coordinates.positionInParent()
            // With no parent the size is zero, so nothing visible is drawn.
            size = coordinates.parentLayoutCoordinates?.size?.toSize() ?: Size.Zero
        } else {
            topLeft = Offset.Zero
            size = this.size
        }

        drawRect(
            color = veilColor,
            topLeft = topLeft,
            size = size
        )
    }
}
