package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * Animates an offset from zero to [targetValue] inside a 2D scroll, passing each frame to [AnimationUpdateBlock].
 */
class Scroll2DAnimateLambda(
    val targetValue: Offset,
    val animationSpec: AnimationSpec<Offset>,
    val lastValue: Ref.LongRef,
) : suspend (Scroll2DScope) -> Unit {

    override suspend fun invoke(scope: Scroll2DScope) {
        // The animation always starts at Offset.Zero, not at any current scroll position.
        // lastValue is shared with AnimationUpdateBlock, which receives every frame.
        animate(
            Offset.VectorConverter,
            Offset.Zero,
            targetValue,
            animationSpec = animationSpec,
            block = AnimationUpdateBlock(21, lastValue, scope),
        )
    }
}
