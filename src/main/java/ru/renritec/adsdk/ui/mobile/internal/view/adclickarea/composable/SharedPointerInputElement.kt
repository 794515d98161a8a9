/*
 * Creates the modifier element behind sharedPointerInput. Its only property is Unit, so all
 * instances compare equal and Compose keeps the existing node.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import valvovia.PointerInputNode

/**
 * Элемент модификатора, добавляющий ноду [PointerInputNode].
 */
internal data class SharedPointerInputElement(
    private val unit: Unit,
) : ModifierNodeElement<PointerInputNode>() {

    override fun create(): PointerInputNode {
        return PointerInputNode()
    }

    /**
     * There are no parameters to push into a reused node.
     */
    override fun update(node: PointerInputNode) = Unit

    override fun InspectorInfo.inspectableProperties() {
        name = "sharedPointerInput"
    }
}
