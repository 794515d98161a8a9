/*
 * Wraps another overscroll effect, with two flags that decide whether its node and its scroll and
 * fling handling are used or bypassed. When events are not delegated, scroll and fling go straight
 * to the supplied perform callbacks, so the wrapped effect never sees them. isInProgress still
 * reads the wrapped effect in both cases.
 */
package valvovia

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Velocity

/**
 * Wraps [effect], optionally keeping its node ([delegateNode]) and its scroll and fling
 * handling ([delegateEvents]).
 */
class OverscrollEffectDelegate(
    val delegateNode: Boolean,
    val delegateEvents: Boolean,
    val effect: OverscrollEffect,
) : OverscrollEffect {

    // An empty node stands in when the wrapped effect's node is not kept.
    override val node: DelegatableNode = if (delegateNode) effect.node else object : Modifier.Node() {}

    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
        if (this.delegateEvents) {
            this.effect.applyToFling(velocity, performFling)
            return
        }
        // Bypass path: the fling runs with its full velocity, and nothing is held back for
        // overscroll.
        performFling(velocity)
    }

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset,
    ): Offset {
        if (this.delegateEvents) {
            return this.effect.applyToScroll(delta, source, performScroll)
        }
        // Bypass path: the whole delta goes to performScroll, and its result is returned
        // unchanged.
        return performScroll(delta)
    }

    override val isInProgress: Boolean
        get() = this.effect.isInProgress

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OverscrollEffectDelegate) {
            return false
        }
        return this.delegateNode == other.delegateNode && this.delegateEvents == other.delegateEvents && this.effect == other.effect
    }

    override fun hashCode(): Int {
        // Built from the same three fields that equals compares, so equal wrappers get equal hash
        // codes.
        return this.effect.hashCode() + MiscHelpers.hashScale(this.delegateNode.hashCode() * 31, 31, this.delegateEvents)
    }
}
