/*
 * Runs a fling inside an anchored drag scope. The node and the drag scope are wrapped into a
 * scroll scope, and node.S performs the fling at the captured velocity. The returned float goes
 * into flingResult for the caller to read once the block returns.
 */
package valvovia

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.`AnchoredDraggableNode$fling$2$scrollScope$1`
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.d_2
import kotlin.jvm.internal.Ref

class AnchoredFlingSuspendLambda(

    private val  node: d_2,

    private val  flingResult: Ref.FloatRef,

    private val  velocity: Float

): suspend AnchoredDragScope.(DraggableAnchors<Any?>) -> Unit {

    override suspend fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<Any?>) {

        val scrollScope = `AnchoredDraggableNode$fling$2$scrollScope$1`(node, scope)

        // A null node.S throws here, before any scrolling starts.
        val behavior = node.S
            ?: throw UninitializedPropertyAccessException("lateinit property resolvedFlingBehavior has not been initialized")

        // Stores the velocity left over after the fling
        flingResult.element = with(behavior) { scrollScope.performFling(velocity) }

    }

}
