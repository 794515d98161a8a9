/*
 * Animates one corner of an AnimatedShapeState toward the matching corner size of cornerOwner. The
 * size is converted to pixels with the state's size and density, and the animation uses the
 * state's spec.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.internal.AnimatedShapeState

class ShapeCornerAnimationJob(
    val target: AnimatedShapeState,
    val cornerOwner: CornerBasedShape,
    private val corner: Int,
) {
    suspend fun animate() {
        // Corners 0, 1 and 2 pick topStart, topEnd and bottomStart, and any other value animates
        // bottomEnd. A null Animatable skips the animation.
        when (corner) {
            0 -> target.e?.animateTo(cornerOwner.topStart.toPx(target.size, target.density), target.spec)
            1 -> target.f?.animateTo(cornerOwner.topEnd.toPx(target.size, target.density), target.spec)
            2 -> target.g?.animateTo(cornerOwner.bottomStart.toPx(target.size, target.density), target.spec)
            else -> target.h?.animateTo(cornerOwner.bottomEnd.toPx(target.size, target.density), target.spec)
        }
    }
}
