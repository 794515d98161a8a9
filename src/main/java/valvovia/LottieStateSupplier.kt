/*
 * Computes one of three values for the given FrameAction, chosen by kind: the progress at which
 * the current pass ends, the signed speed of the current iteration, or whether playback is on its
 * last iteration at the progress held in progressState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

class LottieStateSupplier(
    @JvmField val animatable: FrameAction,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // Progress at which the current pass ends, by playing direction
            0 -> {
                val composition = animatable.composition
                var progress = 0f
                if (composition != null) {
                    // Negative speed plays backwards, so the pass ends at the clip's minimum, or 0
                    // without a clip spec. Otherwise it ends at the maximum, or 1. With no
                    // composition the result stays 0.
                    progress = if (animatable.speed < 0f) {
                        animatable.clipSpec?.getMinProgress(composition) ?: 0f
                    } else {
                        animatable.clipSpec?.getMaxProgress(composition) ?: 1f
                    }
                }
                return progress
            }
            // Speed of the current iteration, reversed on every other one if requested
            1 -> {
                // For example, with reverseOnRepeat and speed 1.5, iteration 2 gives -1.5 and
                // iteration 3 gives 1.5.
                return if (animatable.reverseOnRepeat && animatable.iteration % 2 == 0) {
                    -animatable.speed
                } else {
                    animatable.speed
                }
            }
            else -> {
                // True only when iteration equals iterations and progress equals progressState's
                // value read as a Float.
                return animatable.iteration == animatable.iterations &&
                    animatable.progress == (animatable.progressState.value as Number).toFloat()
            }
        }
    }
}
