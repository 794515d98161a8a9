/*
 * Wraps another animation spec and a delay: vectorizing converts the wrapped spec and passes it,
 * with the delay, to VectorizedDelayedAnimationSpec. Two instances are equal only when both the
 * delay and the wrapped spec match.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class DelayedAnimationSpec<T>(
    private val animationSpec: AnimationSpec<T>,
    private val delay: Long,
) : AnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>,
    ): VectorizedAnimationSpec<V> {
        return VectorizedDelayedAnimationSpec(
            animationSpec = animationSpec.vectorize(converter),
            delay = delay,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedAnimationSpec<*>) return false
        return other.delay == delay && other.animationSpec == animationSpec
    }

    override fun hashCode(): Int {
        // Mixes in the same two fields that equals compares, so equal specs always get equal hash
        // codes.
        return 31 * animationSpec.hashCode() + delay.hashCode()
    }
}
