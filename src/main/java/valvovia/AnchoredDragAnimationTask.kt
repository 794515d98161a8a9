package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import kotlin.jvm.internal.Ref

// Animates from the current offset to the position of the target anchor; does nothing if the anchor has no position.
private suspend fun <A> AnchoredDragScope.animateToAnchor(
    state: AnchoredDraggableState<A>,
    initialVelocity: Float,
    anchors: DraggableAnchors<A>,
    target: A
) {
    val anchor = anchors.positionOf(target)
    if (!anchor.isNaN()) {
        val startValue = Ref.FloatRef()
        val anchorValue = if (state.offset.isNaN()) 0.0f else state.offset
        startValue.element = anchorValue
        val spec: AnimationSpec<Float> = state.animationSpec.invoke()
        animate(anchorValue, anchor, initialVelocity, spec, AnchoredDragCallback(this, startValue, 0))
    }
}
