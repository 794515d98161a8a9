/*
 * Picks the animation spec for a size change across one transition segment. It finds the start and
 * end sizes, then asks the modifier's size animation for a spec, or uses a spring with stiffness
 * 400 when none is set.
 */
package valvovia

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class AnimatedSizeSpecLambda(
    @JvmField val modifier: AnimatedContentSizeModifier,
    val fallbackSize: IntSize
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val segment = obj as Transition.Segment<*>
        val initialState = segment.initialState
        val modifier = this.modifier
        // Only a segment starting from the scope's initial state uses the modifier's current size.
        // Any other start state reads its recorded target size, or IntSize.Zero when none is
        // recorded.
        val initialSize = if (initialState == modifier.transitionScope.initialState) {
            if (modifier.currentSize == AnimatedContentKt.a) fallbackSize else modifier.currentSize
        } else {
            modifier.transitionScope.targetSizeMap[segment.initialState]?.value ?: IntSize.Zero
        }
        val targetSize = modifier.transitionScope.targetSizeMap[segment.targetState]?.value ?: IntSize.Zero
        return modifier.sizeAnimation.value?.createAnimationSpec(initialSize, targetSize)
            ?: spring(stiffness = 400f)
    }
}
