/*
 * Animates a gesture transform value inside a transform scope, starting from the value currently
 * held in elementRef.
 */
package valvovia

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.a
import kotlin.jvm.internal.Ref

class TransformableAnimateLambda(private val elementRef: Ref.ObjectRef<GestureTransformState>, private val animationSpec: GestureTransformState, private val animationEndCallback: CombinedAnimationSpec) {

    // Animates from the last applied value held in elementRef towards the target
    suspend fun invoke(transformScope: TransformScope) {
        // The state starts at elementRef.element with velocity a and uses
        // TransformConverters.converter to animate the value.
        val animationState = AnimationState(TransformConverters.converter, elementRef.element, a)
        // The animationSpec parameter is passed as the target value and animationEndCallback as
        // the spec, and SwitchLambda2 runs as the per-frame block with the same ref and scope.
        animationState.animateTo(animationSpec, animationEndCallback, block = SwitchLambda2(8, elementRef, transformScope))
    }
}
