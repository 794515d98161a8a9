/*
 * Function object for an anchored drag: each call, whatever kind holds, moves the drag scope to
 * the given offset and velocity, then stores that offset in offsetRef for the caller to read.
 */
package valvovia

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref

internal class AnchoredDragLambda(
    private val scope: AnchoredDragScope,
    private val offsetRef: Ref.FloatRef,
    private val kind: Int,
) : Function2<Float, Float, Unit> {

    override fun invoke(offset: Float, velocity: Float): Unit {
        when (kind) {
            0 -> {
                scope.dragTo(offset, velocity)
                offsetRef.element = offset
            }

            else -> {
                scope.dragTo(offset, velocity)
                offsetRef.element = offset
            }
        }
    }
}
