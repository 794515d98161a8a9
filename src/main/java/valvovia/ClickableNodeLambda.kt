/*
 * Works as a no-argument callback for an AbstractClickableNode, with kind choosing what it does.
 * Kind 0 reads the current LocalIndication, rejects any value that is not an
 * IndicationNodeFactory, and stores it on the node. When a different factory was stored before, it
 * removes the delegated indication node. Every other kind runs a callback held by the node and
 * returns true.
 */
package valvovia

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.unsupportedIndicationExceptionMessage
import androidx.compose.ui.node.currentValueOf

class ClickableNodeLambda(
    private val node: AbstractClickableNode,
    private val kind: Int
) : Function0<Any > {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val indication = node.currentValueOf(LocalIndication)
                if (indication !is IndicationNodeFactory) {
                    // This throws IllegalArgumentException, so the code below only ever sees an
                    // IndicationNodeFactory.
                    throwIllegalArgumentException(unsupportedIndicationExceptionMessage(indication))
                }
                // The previous value is read before it is overwritten, so the check below can
                // compare the old and new factories.
                val indicationNodeFactory = node.B
                node.B = indication
                // Drop the existing indication node when the factory changed
                if (indicationNodeFactory !== null && indication != indicationNodeFactory) {
                    val delegate = node.D
                    if (delegate != null || !node.K) {
                        if (delegate != null) {
                            node.undelegate(delegate)
                        }
                        node.D = null
                        node.c()
                    }
                }
                return Unit
            }

            else -> {
                node.z.invoke()
                return true
            }
        }
    }
}
