/*
 * Keeps one placement animation slot per placeable of a lazy layout item, along with the item's
 * lane, span, offsets, size and constraints. updateAnimations is called with each new measurement
 * and brings the slot array in line with the item's current placeables and their animation specs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.lazy.layout.specs
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

class LazyLayoutItemAnimationState(@JvmField val itemAnimator: LazyLayoutItemAnimator<LazyLayoutMeasuredItem>) {

    @JvmField
    var animations: Array<LazyLayoutItemAnimation?> = a
    var constraints: Constraints? = null
    @JvmField
    var lane: Int = 0
    @JvmField
    var span: Int = 1
    @JvmField
    var mainAxisOffset: Int = 0
    @JvmField
    var crossAxisOffset: Int = 0
    @JvmField
    var itemMainAxisSize = 0

    fun updateAnimations(
        item: LazyLayoutMeasuredItem,
        scope: CoroutineScope,
        layer: GraphicsContext,
        mainAxisOffset: Int,
        crossAxisOffset: Int,
        itemMainAxisSize: Int,
    ) {
        if (animations.any { it?.isRunningMovingAwayAnimation == true }) {
            // an item that is moving away keeps its offsets; its animations are still updated below
        } else {
            this.mainAxisOffset = mainAxisOffset
            this.crossAxisOffset = crossAxisOffset
        }

        // Slots past the new placeable count are released before the array shrinks. With three
        // slots and two placeables, slot 2 is released and copyOf then keeps two.
        for (index in item.placeablesCount until animations.size) {
            animations[index]?.release()
        }

        if (animations.size != item.placeablesCount) {
            // Growing the array pads the new slots with null; they are filled in below.
            animations = animations.copyOf(item.placeablesCount)
        }
        constraints = item.constraints
        this.itemMainAxisSize = itemMainAxisSize
        lane = item.lane
        span = item.span

        repeat(item.placeablesCount) { index ->
            val specs = item.getParentData(index).specs
            // A placeable whose parent data has no specs loses its animation.
            if (specs == null) {
                animations[index]?.release()
                animations[index] = null
            } else {
                // An existing animation is reused and only its three specs are replaced, so it is
                // not recreated on each measurement.
                val animation = animations[index]
                    ?: LazyLayoutItemAnimation(scope, layer, ItemAnimatorCallback(itemAnimator, 15))
                animations[index] = animation
                animation.fadeInSpec = specs.fadeInSpec
                animation.placementSpec = specs.placementSpec
                animation.fadeOutSpec = specs.fadeOutSpec
            }
        }
    }
}
