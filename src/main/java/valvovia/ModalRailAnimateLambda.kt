/*
 * Moves a modal wide navigation rail to a target anchor by running a float animation from the
 * rail's current offset, seeded with the given velocity and spec, and feeding each frame's value
 * and velocity into the anchored drag scope's dragTo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.DraggableAnchors

suspend fun ModalRailAnimateLambda(
    state: ModalWideNavigationRailState,
    velocity: Float,
    spec: AnimationSpec<Float>,
    anchorScope: AnchoredDragScope,
    anchors: DraggableAnchors<WideNavigationRailValue>,
    target: WideNavigationRailValue
) {
    val targetOffset = anchors.positionOf(target)

    // When the target has no anchor position and its offset is NaN, nothing is animated and the
    // call returns at once.
    if (!targetOffset.isNaN()) {
        // Animation starts from the current offset, or 0 when it is not yet known.
        var previousValue = if (state.currentOffset.isNaN()) 0f else state.currentOffset
        animate(previousValue, targetOffset, velocity, spec) { value, currentVelocity ->
            anchorScope.dragTo(value, currentVelocity)
            previousValue = value
        }
    }
}
