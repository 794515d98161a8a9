// Stand-in for the outside library me.onebone:toolbar-compose (compose-collapsing-toolbar), which
// no registry here serves: the state of a collapsing toolbar.
package me.onebone.toolbar

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlin.math.absoluteValue

/**
 * Height of a collapsing toolbar between [minHeight] (collapsed, the smallest child) and
 * [maxHeight] (expanded, the tallest child). Scrolling by a delta changes the height by it.
 */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {

    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        internal set

    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when expanded, 0 when collapsed. */
    val progress: Float
        get() = if (minHeight == maxHeight) {
            0f
        } else {
            ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)
        }

    /** The fraction of a pixel left over by earlier feeds. */
    private var deferredConsumption = 0f

    private val scrollableState = ScrollableState { delta -> feed(delta) }

    internal fun updateBounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }

    /** Changes the height by [value] within the bounds; returns the part of it used. */
    fun feed(value: Float): Float {
        val consume = if (value < 0) {
            maxOf(minHeight.toFloat() - height, value)
        } else {
            minOf(maxHeight.toFloat() - height, value)
        }
        val current = consume + deferredConsumption
        val currentInt = current.toInt()
        if (current.absoluteValue > 0) {
            height += currentInt
            deferredConsumption = current - currentInt
        }
        return consume
    }

    suspend fun expand(duration: Int = 200) = animateBy((maxHeight - height).toFloat(), duration)

    suspend fun collapse(duration: Int = 200) = animateBy((minHeight - height).toFloat(), duration)

    private suspend fun animateBy(distance: Float, duration: Int) {
        scroll {
            var previous = 0f
            animate(0f, distance, animationSpec = tween(duration)) { value, _ ->
                scrollBy(value - previous)
                previous = value
            }
        }
    }

    /** Flings the height; returns the velocity left when it stops at a bound. */
    suspend fun fling(flingBehavior: FlingBehavior, velocity: Float): Float {
        var left = velocity
        scroll {
            with(flingBehavior) {
                left = performFling(velocity)
            }
        }
        return left
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)

    companion object {
        val Saver: Saver<CollapsingToolbarState, Int> = Saver(
            save = { it.height },
            restore = { CollapsingToolbarState(it) },
        )
    }
}

@Composable
fun rememberCollapsingToolbarState(initial: Int = Int.MAX_VALUE): CollapsingToolbarState =
    rememberSaveable(saver = CollapsingToolbarState.Saver) { CollapsingToolbarState(initial) }
