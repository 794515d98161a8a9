/*
 * Computes one of three results chosen by kind, with owner and the single Long reinterpreted in
 * each branch: a slide offset for an enter/exit state, a touch-up call on a transition, or a
 * Boolean time comparison. The Long is read as a packed IntSize, as a packed Velocity, or as a
 * plain threshold, so the same field carries different units depending on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.Slide
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.constraintlayout.compose.TransitionHandler
import kotlin.jvm.internal.Lambda
import ru.valvoro.tvis.TvisSDK

class SlideOffsetLambda(
    private val owner: Any?,
    private val size: Long,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 0 returns an IntOffset and kind 1 returns whatever setTouchUp returns. Every other kind
     * returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as EnterExitState
            val modifier = owner as AnimatedEnterExitModifier
            // A missing slide on either transition falls back to a zero offset, so that state does
            // not move.
            val enterOffset = modifier.enterTransition.data.slide
                ?.slideOffset
                ?.invoke(IntSize(size))
                ?: IntOffset.Zero
            val exitOffset = modifier.exitTransition.data.slide
                ?.slideOffset
                ?.invoke(IntSize(size))
                ?: IntOffset.Zero
            when (state) {
                EnterExitState.PreEnter -> enterOffset
                EnterExitState.Visible -> IntOffset.Zero
                EnterExitState.PostExit -> exitOffset
            }
        }
        1 -> {
            val currentTime = (p1 as Number).toLong()
            val handler = owner as TransitionHandler
            handler.transition
                .setTouchUp(
                    handler.b.floatValue,
                    currentTime,
                    Velocity(size).x,
                    Velocity(size).y,
                )
        }
        else -> {
            val startAdTimePoint = p1 as TvisSDK.StartAdTimePoint
            val sdk = owner as TvisSDK
            // For example, time 5000 with f equal to 3 gives 8000, and the result is true only
            // when size exceeds 8000.
            startAdTimePoint.time + sdk.f * 1000 < size
        }
    }
}
