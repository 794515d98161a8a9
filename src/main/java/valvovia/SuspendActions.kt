/*
 * Dispatches one suspending write or scroll on targetObj, using the file's suppression to reach
 * internal Compose members. targetObj must match the type each case casts to, or the cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material.ScrollableTabRowScrollSpec
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByte
import kotlin.math.abs

// Runs one of several suspending write/scroll actions on targetObj, selected by actionType.
private class SuspendActions(private val actionType: Int, private val arg1: Int, private val arg2: Int, private val targetObj: Any) {
    suspend fun execute() {
        when (actionType) {
            0 -> {
                val channel = targetObj as ByteWriteChannel
                // Writes only the low 8 bits of arg2, so 300 becomes 44 and 255 becomes -1; arg1
                // is ignored.
                channel.writeByte(arg2.toByte())
            }

            1 -> {
                val gridState = targetObj as LazyGridState
                // arg1 is the item index and arg2 the pixel offset, and true forces a remeasure.
                // Case 3 does the same for the staggered grid.
                gridState.snapToItemIndexInternal(arg1, arg2, true)
            }

            2 -> {
                val scrollNode = targetObj as LazyScrollSemanticsNode
                scrollNode.semanticState.scrollToItem(arg2)
            }

            3 -> {
                val staggeredState = targetObj as LazyStaggeredGridState
                staggeredState.snapToItemInternal(arg1, arg2, true)
            }

            4 -> {
                val scrollController = targetObj as TabScrollController
                scrollController.scrollState.animateScrollTo(arg2, scrollController.animationSpec)
            }

            5 -> {
                val tabRowState = targetObj as TabRowScrollState
                // Cases 2, 4 and 5 use only arg2. Case 5 differs from case 4 by always using
                // ScrollableTabRowScrollSpec instead of the controller's spec.
                tabRowState.scrollState.animateScrollTo(arg2, ScrollableTabRowScrollSpec)
            }

            else -> {
                // Runs only when arg2 is 1 or -1; otherwise nothing happens. The safe call also
                // skips the snap when E is null.
                if (abs(arg2) == 1) {
                    val coreModifier = targetObj as TextFieldCoreModifierNode
                    coreModifier.E?.snapToVisibleAndAnimate()
                }
            }
        }
    }
}
