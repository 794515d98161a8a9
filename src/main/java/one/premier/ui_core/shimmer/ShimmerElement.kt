/*
 * Turns a ShimmerEffect into a Compose modifier element for ShimmerDrawModifier nodes. create
 * builds a node once, with an area sized from the effect's width, and update later pushes a new
 * effect into that same node.
 */
package one.premier.ui_core.shimmer

import androidx.compose.ui.node.ModifierNodeElement
import valvovia.ShimmerDrawModifier

internal class ShimmerElement(
    val effect: ShimmerEffect,
) : ModifierNodeElement<ShimmerDrawModifier>() {
    override fun create(): ShimmerDrawModifier {
        val totalGradientSize = effect.width

        return ShimmerDrawModifier().apply {
            shimmerArea = ShimmerArea(totalGradientSize, 15f)
            shimmerEffect = effect
        }
    }

    /**
     * Runs only when equals reports a different effect, and the area set in create is kept.
     */
    override fun update(node: ShimmerDrawModifier) {
        node.shimmerEffect = effect
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerElement) return false

        if (effect != other.effect) return false

        return true
    }

    override fun hashCode(): Int {
        return effect.hashCode()
    }

    override fun toString(): String {
        return "ShimmerElement(effect=$effect)"
    }
}
