/*
 * Computes the size to use for a given content state. The scope's initial state gets the owner's
 * last measured size, or the fallback when that size still equals AnimatedContentKt.a. Any other
 * state gets the size recorded for it in the scope's target size map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class AnimatedSizeInitialLambda(
    private val owner: AnimatedContentSizeModifier,
    private val fallbackSize: IntSize,
) : Lambda<IntSize>(1), (Any?) -> IntSize {

    override fun invoke(initial: Any?): IntSize {
        val targetSize = if (initial == owner.contentScope.initialState) {
            // The initial state uses the last measured size, or the fallback while it is still unspecified
            if (owner.lastSize == AnimatedContentKt.a) {
                fallbackSize
            } else {
                owner.lastSize
            }
        } else {
            // A state with no entry in targetSizeMap yields IntSize.Zero instead of failing.
            val layoutSize = owner.contentScope.targetSizeMap[initial]
            if (layoutSize != null) {
                layoutSize.value
            } else {
                IntSize.Zero
            }
        }
        return targetSize
    }
}
