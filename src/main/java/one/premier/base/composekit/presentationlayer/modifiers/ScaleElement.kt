/*
 * Carries a width, a height and a scale provider into a ScaledSizeModifierNode. The create method
 * sets all three on a fresh node, and update overwrites them on the kept node. On recomposition,
 * equals and hashCode decide whether update runs.
 */
package one.premier.base.composekit.presentationlayer.modifiers

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import valvovia.ScaledSizeModifierNode

internal class ScaleElement(
    private val height: Dp,
    private val width: Dp,
    private val scaleFraction: () -> Float) : ModifierNodeElement<ScaledSizeModifierNode>() {

    override fun create(): ScaledSizeModifierNode {
        return ScaledSizeModifierNode().apply {
            widthDp = width
            heightDp = height
            scaleProvider = scaleFraction
        }
    }

    override fun update(node: ScaledSizeModifierNode) {
        node.widthDp = width
        node.heightDp = height
        node.scaleProvider = scaleFraction
    }

    override fun hashCode(): Int {
        var result = height.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + scaleFraction.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? ScaleElement ?: return false

        if (height != otherModifier.height) return false
        if (width != otherModifier.width) return false
        // Lambdas are compared by reference, so a provider created anew on every recomposition
        // makes the elements unequal and triggers update each time.
        if (scaleFraction != otherModifier.scaleFraction) return false

        return true
    }

    override fun toString(): String = "ScaleElement(height=$height, width=$width, scaleFraction=$scaleFraction)"
}
