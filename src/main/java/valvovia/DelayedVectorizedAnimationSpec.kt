/*
 * Wraps a vectorized animation spec so that it starts after a fixed delay in nanoseconds. The
 * reported duration grows by the delay. During the delay the animation holds its initial value and
 * velocity. After the delay, each query is shifted back by the delay and sent to the wrapped spec.
 */
package valvovia

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

class DelayedVectorizedAnimationSpec(
    val spec: VectorizedAnimationSpec<AnimationVector>,
    val delayNanos: Long
) : VectorizedAnimationSpec<AnimationVector> {
    
    override val isInfinite: Boolean
        get() = spec.isInfinite

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return spec.getDurationNanos(initialValue, targetValue, initialVelocity) + delayNanos
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (playTimeNanos < delayNanos) return initialValue
        // Example: with delayNanos 100 and playTimeNanos 250, the wrapped spec is sampled at 150,
        // so it sees its own time start at zero.
        return spec.getValueFromNanos(playTimeNanos - delayNanos, initialValue, targetValue, initialVelocity)
    }
    
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // During the delay the starting velocity is reported as it is, not zero.
        if (playTimeNanos < delayNanos) return initialVelocity
        return spec.getVelocityFromNanos(playTimeNanos - delayNanos, initialValue, targetValue, initialVelocity)
    }
    
    /**
     * Two wrappers are equal only when both the delay and the wrapped spec match, which keeps
     * equality consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DelayedVectorizedAnimationSpec) return false
        return other.delayNanos == delayNanos && other.spec == spec
    }
    
    override fun hashCode() = spec.hashCode() * 31 + delayNanos.hashCode()
}
