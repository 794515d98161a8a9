/*
 * Supplies one fixed float animation spec for every crossfade transition segment, wrapped in a
 * Compose replace group with optional trace markers.
 */
package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class CrossfadeContentLambda(
    val animationSpec: FiniteAnimationSpec<Float>,
) : (Transition.Segment<*>, Composer, Int) -> FiniteAnimationSpec<Float> {

    override fun invoke(
        segment: Transition.Segment<*>,
        composer: Composer,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        // Start and end of the replace group must pair up; the only path through invoke reaches
        // endReplaceGroup before returning.
        composer.startReplaceGroup(955869654)
        if (isTraceInProgress()) {
            traceEventStart(
                955869654,
                changed,
                -1,
                "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:126)",
            )
        }
        // With tracing off, neither trace call runs.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        // The segment and changed arguments never affect the result.
        return animationSpec
    }
}
