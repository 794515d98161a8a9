package gpm.premier.component.presentationlayer.misc

import androidx.compose.ui.node.ModifierNodeElement

internal data class ComponentVisibleModifierElement<T>(
    val event: T,
    val onComponentVisibleEvent: (T) -> Unit,
    val visibilityRatio: Float
) : ModifierNodeElement<ComponentVisibleModifierNode<T>>() {

    override fun create(): ComponentVisibleModifierNode<T> = ComponentVisibleModifierNode(
        event = event,
        onComponentVisibleEvent = onComponentVisibleEvent,
        visibilityRatio = visibilityRatio
    )

    /**
     * Called when a new element differs from the old one by equals. Only event is copied, so later
     * callbacks report the new event.
     */
    override fun update(node: ComponentVisibleModifierNode<T>) {
        node.event = event
    }
}
