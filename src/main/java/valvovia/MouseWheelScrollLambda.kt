/*
 * Scrolls toward the target offset in offsetRef, treating the value of the animation state in
 * animationStateRef as the position already reached. The three Ref holders are shared: the same
 * objects go to waitNextScrollDelta, so each pass re-reads them. A pass either sends the whole
 * residual and waits, or sends one threshold-sized step and animates the rest.
 */
package valvovia

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Цикл прокрутки колесом мыши: пока приходят новые дельты, остаток до цели
 * либо отправляется сразу (малый остаток или applyImmediately), либо сразу
 * отправляется шаг размером [threshold], а оставшееся расстояние анимируется.
 */
internal class MouseWheelScrollLambda(
    private val offsetRef: Ref.FloatRef,
    private val animationStateRef: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val stateRef: Ref.ObjectRef<ReceivedItem>,
    private val threshold: Float,
    private val wheelLogic: MouseWheelScrollingLogic,
    private val scaleFactor: Float,
    private val scrollingLogic: ScrollingLogic,
) {
    suspend fun invoke(scope: NestedScrollScope) {
        val hasDelta = Ref.BooleanRef()
        // Starts true so that the loop body runs at least once.
        hasDelta.element = true
        while (hasDelta.element) {
            // Cleared at the top so that only a fresh signal from a wait or the animation keeps
            // the loop going.
            hasDelta.element = false
            // Example: target 300, animated value 120 gives a residual of 180.
            val residual = offsetRef.element - animationStateRef.element.value
            // With threshold 40, a residual of 180 takes the step path and a residual of 25 is
            // sent at once.
            val tooSmall = stateRef.element.applyImmediately || abs(residual) < threshold
            if (tooSmall) {
                wheelLogic.dispatchMouseWheelScroll(scope, residual)
                // Waits up to KEEPALIVE_MS, and the result decides whether another pass runs.
                hasDelta.element = wheelLogic.waitNextScrollDelta(
                    stateRef, offsetRef, scrollingLogic, animationStateRef, KEEPALIVE_MS,
                )
            } else {
                // Example: a residual of -180 with threshold 40 gives a delta of -40.
                val delta = Math.signum(residual) * threshold
                wheelLogic.dispatchMouseWheelScroll(scope, delta)
                // Moves the state's value by the step just sent, so the animation starts from what
                // was already dispatched.
                val decayTarget = animationStateRef.element.copy(
                    animationStateRef.element.value + delta,
                )
                animationStateRef.element = decayTarget
                // Example: target 300, new value 160, scaleFactor 2 gives 140 / 2 = 70 ms, and the
                // result is capped at ANIMATION_MAX_MS.
                val durationMs = (abs(
                    offsetRef.element - decayTarget.value,
                ) / scaleFactor).roundToInt().coerceAtMost(ANIMATION_MAX_MS)
                wheelLogic.animateMouseWheelScroll(
                    scope,
                    animationStateRef.element,
                    offsetRef.element,
                    durationMs,
                    DispatchLambda7(
                        wheelLogic,
                        stateRef,
                        offsetRef,
                        scrollingLogic,
                        hasDelta,
                        7,
                    ),
                )
                // hasDelta was passed to DispatchLambda7. The wait here gets only the part of the
                // keepalive that is left, for example 50 − 30 = 20 ms.
                if (!hasDelta.element) {
                    hasDelta.element = wheelLogic.waitNextScrollDelta(
                        stateRef, offsetRef, scrollingLogic, animationStateRef,
                        KEEPALIVE_MS - durationMs,
                    )
                }
            }
        }
    }
}

/**
 * Wait window for a new wheel delta, in milliseconds.
 */
private const val KEEPALIVE_MS: Long = 50L
/**
 * Upper limit on a single animation's duration, in milliseconds.
 */
private const val ANIMATION_MAX_MS: Int = 100
