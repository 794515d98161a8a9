/*
 * A modifier element that ties a SharedTransitionOverlayNode to a SharedTransitionScopeImpl.
 * create sets the scope on a new node, and update moves an existing node to another scope. equals
 * and hashCode use only the scope, so Compose calls update only when the scope changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.InspectorInfo

internal class SharedTransitionScopeRootElement(
    val sharedTransitionScope: SharedTransitionScopeImpl
) : ModifierNodeElement<SharedTransitionOverlayNode>() {
    override fun create(): SharedTransitionOverlayNode {
        return SharedTransitionOverlayNode().also {
            it.transitionScope = sharedTransitionScope
        }
    }

    override fun update(node: SharedTransitionOverlayNode) {
        // The comparison must run before the assignment below, because once the field is assigned
        // the two scopes would always match. When they differ, the node starts observing reads in
        // the new scope's observeAnimatingBlock.
        if (sharedTransitionScope != node.transitionScope) {
            node.observeReads(sharedTransitionScope.observeAnimatingBlock)
        }
        node.transitionScope = sharedTransitionScope
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "SharedTransitionScopeRootModifier"
        properties["sharedTransitionScope"] = sharedTransitionScope
    }

    /**
     * Equality rests only on the scope, matching hashCode, so elements built for the same scope
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedTransitionScopeRootElement) return false
        if (sharedTransitionScope != other.sharedTransitionScope) return false
        return true
    }

    override fun hashCode(): Int {
        return sharedTransitionScope.hashCode()
    }

    override fun toString(): String {
        return "SharedTransitionScopeRootModifierElement(sharedTransitionScope=$sharedTransitionScope)"
    }
}
