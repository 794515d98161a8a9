/*
 * Animates a pan from the stored offset to newOffset, applying each frame's change through
 * transformBy. startOffset holds the packed Offset last applied and is shared through Ref, so the
 * caller sees progress even after cancellation.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

private suspend fun TransformScope.offsetAnimationLambda(
    startOffset: Ref.LongRef,
    newOffset: Offset,
    animationSpec: AnimationSpec<Offset>,
) {
    val animation = AnimationState(
        typeConverter = Offset.VectorConverter,
        initialValue = Offset(startOffset.element),
    )
    animation.animateTo(
        targetValue = newOffset,
        animationSpec = animationSpec,
    ) {
        // Only the change since the previous frame is applied: from x=0, frames at 10 then 25 pan
        // by 10, then 15.
        transformBy(panChange = value - Offset(startOffset.element))
        startOffset.element = value.packedValue
    }
}
