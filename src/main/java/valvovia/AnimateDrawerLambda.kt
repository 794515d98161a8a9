/*
 * Animates a drawer from its current offset to the anchor position of a target value inside an
 * anchored-drag scope, handing each animation frame to AnchoredDragLambda together with a shared
 * float holder seeded with the start offset.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlin.jvm.internal.Ref

public suspend fun AnchoredDragScope.animateDrawer(
    anchors: DraggableAnchors<DrawerValue>,
    target: DrawerValue,
    state: DrawerState,
    velocity: Float,
    animationSpec: AnimationSpec<Float>
) {
    val targetOffset = anchors.positionOf(target)
    // A target with no anchor gives NaN, and then nothing is animated and the drawer stays where
    // it is.
    if (!targetOffset.isNaN()) {
        val initialRef = Ref.FloatRef()
        // An unset offset (NaN) starts the animation from 0, so the frame callback and animate
        // share the same starting value.
        initialRef.element = if (state.currentOffset.isNaN()) 0.0f else state.currentOffset
        val initial = initialRef.element
        animate(
            initial,
            targetOffset,
            velocity,
            animationSpec,
            AnchoredDragLambda(this, initialRef, 1)
        )
    }
}
