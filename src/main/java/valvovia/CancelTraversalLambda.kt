/*
 * Descendant-traversal visitor that cancels at the first HoverIconModifierNode whose u is true and
 * sets the shared traversalActive ref to false; any other node continues traversal.
 */
package valvovia

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CancelTraversalLambda(val traversalActive: Ref.BooleanRef) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Any node that is not a HoverIconModifierNode throws ClassCastException here.
        return if ((o as HoverIconModifierNode).u) {
            traversalActive.element = false
            TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
        } else {
            TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
    }
}
