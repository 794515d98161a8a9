/*
 * Wraps a scroll request as a no-argument callback: each call launches a coroutine in the captured
 * scope that runs ListScrollCoroutine with the stored list state, index, density, items, key,
 * target offset and item size.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToItemAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
    private val density: Density,
    private val items: List<Any?>,
    private val key: Any?,
    private val targetOffset: Float,
    private val itemSize: Float,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke does not wait for the scroll, and repeated calls start
        // independent coroutines.
        scope.launch(
            block = ListScrollCoroutine(
                listState,
                index,
                density,
                items,
                key,
                targetOffset,
                itemSize,
                null
            )
        )
    }
}
