/*
 * Springs a shared element's offset back to zero.
 */
package valvovia

import androidx.compose.animation.SharedElement
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

suspend fun resetOffsetAnimation(
    element: SharedElement,
    dragDismissSpec: SpringSpec<Offset>,
) {
    val animatable: Animatable<Offset, *> = element.d
    // For example, from (40, -12) it animates to (0, 0) with the spring and suspends until done or
    // cancelled.
    animatable.animateTo(
        targetValue = Offset.Zero,
        animationSpec = dragDismissSpec
    )
}
