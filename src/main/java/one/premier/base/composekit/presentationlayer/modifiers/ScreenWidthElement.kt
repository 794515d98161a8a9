/*
 * Supplies a ScreenWidthModifierNode from one stateless object. Equality holds for that object
 * alone, so recomposition keeps the existing node and update has nothing to copy.
 */
package one.premier.base.composekit.presentationlayer.modifiers

import androidx.compose.ui.node.ModifierNodeElement
import valvovia.ScreenWidthModifierNode

internal object ScreenWidthElement : ModifierNodeElement<ScreenWidthModifierNode>() {

    override fun create(): ScreenWidthModifierNode = ScreenWidthModifierNode()

    override fun update(node: ScreenWidthModifierNode) {}

    override fun hashCode(): Int = 76767330

    override fun equals(other: Any?): Boolean = other is ScreenWidthElement

    override fun toString(): String = "ScreenWidthElement"
}
