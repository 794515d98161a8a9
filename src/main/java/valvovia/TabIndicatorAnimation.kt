/*
 * Animates a Dp Animatable to offset, read as dp, with the node's animation spec; the file-wide
 * suppression allows references to declarations not visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TabIndicatorOffsetNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class TabIndicatorAnimation(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val offset: Float,
    private val node: TabIndicatorOffsetNode,
) {
    suspend operator fun invoke() {
        animatable.animateTo(offset.dp, node.animationSpec)
    }
}
