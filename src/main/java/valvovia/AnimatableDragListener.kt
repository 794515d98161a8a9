/*
 * Turns each frame of an animated Float into a relative drag on a drag scope, so an animation can
 * drive a drag gesture.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import kotlin.jvm.internal.Ref

internal class AnimatableDragListener(
  private val scope: DragScope,
  private val lastOffset: Ref.FloatRef,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
  public override fun invoke(value: Animatable<Float, AnimationVector1D>): Unit {
    // Only the change since the last frame is dragged: last 10f and value 14f drag 4f, then 14f is
    // saved.
    val deltaToConsume = value.value - lastOffset.element
    scope.dragBy(deltaToConsume)
    lastOffset.element = value.value
  }
}
