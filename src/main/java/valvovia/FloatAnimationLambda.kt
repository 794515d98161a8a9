/*
 * Runs a float animation inside a transform scope, starting from the value currently held in the
 * shared FloatRef and heading to the stored target with the given spec.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope

import kotlin.jvm.internal.Ref

class FloatAnimationLambda(val value: Float, val animationSpec: AnimationSpec<Float>, val ref: Ref.FloatRef) : suspend (TransformScope) -> Unit {
    override suspend fun invoke(scope: TransformScope) {
        // Animates from the stored value to the target value inside the transform scope
        val animationState = AnimationState(ref.element)
        // Every frame goes to case 1 of TransformFrameLambda, built with the same ref and scope.
        animationState.animateTo(value, animationSpec, block = TransformFrameLambda(ref, scope, 1))
    }
}
