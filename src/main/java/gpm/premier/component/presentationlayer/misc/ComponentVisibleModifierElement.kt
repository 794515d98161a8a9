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
     * Called when a new element differs from the old one by equals. Event, callback and ratio are
     * copied, so later passes report the new event to the new callback against the new ratio.
     */
    override fun update(node: ComponentVisibleModifierNode<T>) {
        node.event = event
        node.onComponentVisibleEvent = onComponentVisibleEvent
        node.visibilityRatio = visibilityRatio
    }
}
