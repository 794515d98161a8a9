/*
 * Supplies the anchored-drag block that animates an AnchoredDraggableState to a target value. It
 * reads the state's last recorded velocity and passes it, together with the drag scope, the
 * anchors, the target and the stored animation spec, to animateTo.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo

class AnchoredDragAnimateLambda<T>(
    @JvmField val state: AnchoredDraggableState<T>,
    @JvmField val animationSpec: AnimationSpec<Float>,
) : suspend (AnchoredDragScope, DraggableAnchors<T>, T) -> Unit {
    override suspend operator fun invoke(p1: AnchoredDragScope, p2: DraggableAnchors<T>, p3: T) {
        val lastVelocity = state.lastVelocity
        animateTo(state, lastVelocity, p1, p2, p3, animationSpec)
    }
}
