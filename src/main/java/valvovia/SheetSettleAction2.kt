/*
 * Animates a sheet's drag offset toward the anchor position of a target value. It starts from the
 * sheet's current offset with the given velocity and spec, and AnchoredDragCallback handles each
 * frame. If the target has no anchor position (NaN), settle returns without animating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.DraggableAnchors
import kotlin.jvm.internal.Ref

internal class SheetSettleAction2(
    private val sheetState: SheetState,
    private val initialVelocity: Float,
    private val animationSpec: FiniteAnimationSpec<Float>,
) {
    suspend fun settle(
        scope: AnchoredDragScope,
        anchors: DraggableAnchors<SheetValue>,
        targetValue: SheetValue,
    ) {
        val targetOffset = anchors.positionOf(targetValue)
        if (!targetOffset.isNaN()) {
            // Animation starts from the current offset, or from 0 when it is not known yet
            val latestHint = Ref.FloatRef().apply {
                element = sheetState.offset.takeUnless { it.isNaN() } ?: 0f
            }
            animate(
                initialValue = latestHint.element,
                targetValue = targetOffset,
                initialVelocity = initialVelocity,
                animationSpec = animationSpec,
                block = AnchoredDragCallback(scope, latestHint),
            )
        }
    }
}
