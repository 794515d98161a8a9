/*
 * Animates from 0f to distance with animationSpec, handing each frame to a ComposeLambda4 that
 * holds startValue and this scroll scope.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

suspend fun ScrollScope.flingScrollAnimation(
    distance: Float,
    animationSpec: AnimationSpec<Float>,
    startValue: Ref.FloatRef
) {
    animate(0f, distance, animationSpec = animationSpec, block = ComposeLambda4(20, startValue, this))
}
