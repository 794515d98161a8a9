/*
 * Carries an event, a callback that takes that event, and a visibility ratio into a
 * ComponentVisibleModifierNode. Compose builds the node once with create. When a new element
 * compares unequal to the old one, Compose calls update on the existing node instead of rebuilding
 * it.
 */
package gpm.premier.component.presnetationlayer.misc

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Equality covers event, callback and ratio, and update hands all three to an existing node.
 */
class ComponentVisibleModifierElement<T>(
    private val event: T,
    private val onComponentVisibleEvent: (T) -> Unit,
    private val visibilityRatio: Float
) : ModifierNodeElement<ComponentVisibleModifierNode<T>>() {

    override fun create(): ComponentVisibleModifierNode<T> {
        return ComponentVisibleModifierNode(
            event,
            onComponentVisibleEvent,
            visibilityRatio
        )
    }

    override fun update(node: ComponentVisibleModifierNode<T>) {
        node.event = event
        node.onComponentVisibleEvent = onComponentVisibleEvent
        node.visibilityRatio = visibilityRatio
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentVisibleModifierElement<*>) return false
        if (event != other.event) return false
        // Lambdas compare by reference here, so a callback created anew on each composition makes
        // the elements unequal and causes update to run.
        if (onComponentVisibleEvent != other.onComponentVisibleEvent) return false
        // compareTo keeps equals in step with hashCode: NaN equals NaN, while 0.0f and -0.0f
        // differ, just as Float.hashCode treats them.
        if (visibilityRatio.compareTo(other.visibilityRatio) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // T may be nullable, so a null event contributes 0.
        var result = event?.hashCode() ?: 0
        result = 31 * result + onComponentVisibleEvent.hashCode()
        result = 31 * result + visibilityRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "ComponentVisibleModifierElement(event=$event, onComponentVisibleEvent=$onComponentVisibleEvent, visibilityRatio=$visibilityRatio)"
    }
}
