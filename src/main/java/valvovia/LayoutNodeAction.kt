/*
 * Provides shared one-argument callbacks, one instance per kind, whose invoke casts the argument
 * and acts on it according to kind. Kinds 0 through 5 request relayout, lookahead relayout,
 * lookahead remeasure, remeasure or semantics invalidation on a LayoutNode. Kind 7 reports whether
 * a store subscription's owner is gone, and the remaining kinds only check the argument's type.
 * Callers use the companion instances rather than allocating new ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.Lambda
import sovran.kotlin.Store

/** Shared single-argument callbacks selected by [kind]. */
class LayoutNodeAction(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // relayout
                val layoutNode = p1 as LayoutNode
                // Each LayoutNode request is skipped when isValidOwnerScope is false, so the call
                // then does nothing.
                if (layoutNode.isValidOwnerScope) layoutNode.requestRelayout()
            }
            // Kinds 1 and 2 behave identically but exist as two separate instances.
            1, 2 -> { // lookaheadRelayout
                val layoutNode = p1 as LayoutNode
                if (layoutNode.isValidOwnerScope) layoutNode.requestLookaheadRelayout()
            }
            3 -> { // lookaheadRemeasure
                val layoutNode = p1 as LayoutNode
                if (layoutNode.isValidOwnerScope) layoutNode.requestLookaheadRemeasure()
            }
            4 -> { // remeasure
                val layoutNode = p1 as LayoutNode
                if (layoutNode.isValidOwnerScope) layoutNode.requestRemeasure()
            }
            5 -> { // invalidateSemantics
                val layoutNode = p1 as LayoutNode
                if (layoutNode.isValidOwnerScope) layoutNode.invalidateSemantics()
            }
            6 -> { // noOpLayer
                // Only the cast runs: a wrong argument type throws ClassCastException, and a
                // correct one does nothing.
                p1 as GraphicsLayerScope
            }
            7 -> { // staleSubscription
                p1 as Store.Subscription<*>
                // Returns true when the owner reference yields null and false otherwise; every
                // other kind returns Unit.
                return p1.owner.get() == null
            }
            8 -> { // listConsumer
                p1 as List<*>
            }
            else -> { // imeActionUnbox
                p1 as ImeAction
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val relayout = LayoutNodeAction(1, 0)
        @JvmField
        val lookaheadRelayout = LayoutNodeAction(1, 1)
        @JvmField
        val lookaheadRelayoutAlt = LayoutNodeAction(1, 2)
        @JvmField
        val lookaheadRemeasure = LayoutNodeAction(1, 3)
        @JvmField
        val remeasure = LayoutNodeAction(1, 4)
        @JvmField
        val invalidateSemantics = LayoutNodeAction(1, 5)
        @JvmField
        val noOpLayer = LayoutNodeAction(1, 6)
        @JvmField
        val staleSubscription = LayoutNodeAction(1, 7)
        @JvmField
        val listConsumer = LayoutNodeAction(1, 8)
        @JvmField
        val imeActionUnbox = LayoutNodeAction(1, 9)
    }
}
