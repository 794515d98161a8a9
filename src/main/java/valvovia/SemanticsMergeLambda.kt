/*
 * Builds a layout node's semantics configuration by walking its modifier chain from tail to head.
 * Each semantics modifier node applies its properties into the configuration held by semanticsRef,
 * including nodes reached through delegating nodes. A node that clears descendant semantics
 * replaces the configuration with a fresh clearing one, and a node that merges sets the merge
 * flag. semanticsRef.element must already be non-null, unless the first node visited clears,
 * because every other access asserts with !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlin.jvm.internal.Ref

internal class SemanticsMergeLambda(public val layoutNode: LayoutNode,
                                  public val semanticsRef: Ref.ObjectRef<SemanticsConfiguration?>) :
  () -> Unit {
  override fun invoke() {
    val nodes = layoutNode.nodes
    val mask = Nodes.Semantics.mask
    // If no node in the chain carries the semantics bit, the whole walk is skipped.
    if ((nodes.aggregateChildKindSet and mask) != 0) {
      // Walk the chain from tail to head, visiting every semantics node including delegated ones
      var node: Modifier.Node? = nodes.tail
      while (node != null) {
        if ((node.kindSet and mask) != 0) {
          var current: Modifier.Node? = node
          var stack: MutableVector<Modifier.Node>? = null
          while (current != null) {
            if (current is SemanticsModifierNode) {
              val semanticsNode = current
              if (semanticsNode.shouldClearDescendantSemantics) {
                // The walk runs from the tail, so this discards whatever inner nodes have applied
                // so far. This node's own properties then go into the fresh configuration.
                semanticsRef.element = SemanticsConfiguration()
                semanticsRef.element!!.isClearingSemantics = true
              }
              if (semanticsNode.shouldMergeDescendantSemantics) {
                semanticsRef.element!!.isMergingSemanticsOfDescendants = true
              }
              with(semanticsNode) { semanticsRef.element!!.applySemantics() }
            } else if ((current.kindSet and mask) != 0 && current is DelegatingNode) {
              var count = 0
              var delegate: Modifier.Node? = current.delegate
              while (delegate != null) {
                if ((delegate.kindSet and mask) != 0) {
                  // With one matching delegate, current simply moves to it. Example: when a second
                  // match appears, the first match and the second are both pushed onto the stack
                  // and current is cleared, so every match is popped later.
                  count++
                  if (count == 1) {
                    current = delegate
                  } else {
                    if (stack == null) {
                      // The stack, with an initial capacity of 16, is created only when a second
                      // matching delegate appears.
                      stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                    }
                    if (current != null) {
                      stack.add(current)
                      current = null
                    }
                    stack.add(delegate)
                  }
                }
                delegate = delegate.child
              }
              // A single matching delegate is visited directly without using the stack
              if (count == 1) {
                continue
              }
            }
            // pop yields the next pending node, and the inner loop ends once it yields null.
            current = stack.pop()
          }
        }
        node = node.parent
      }
    }
  }
}
