/*
 * Tracks scroll progress from lazy list layout snapshots and keeps the smallest progress fraction
 * seen so far in minFraction. It removes each pending item whose itemIndex, divided by
 * minFraction, does not exceed the current fraction divided by minFraction. Items with itemIndex
 * -1 are always kept.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollProgressCollector(
    private val listState: LazyListState,
    private val minFraction: Ref.FloatRef,
    private val pendingItems: Ref.ObjectRef<MutableList<KmpItem<*>>>
) : FlowCollector<LazyListLayoutInfo> {

    override suspend fun emit(value: LazyListLayoutInfo) {
        val state = value
        val itemsVisible = state.visibleItemsInfo.size
        // Example: first visible index 5, 30 items in total and 5 visible give 0.2. When every
        // item is visible the divisor is 0, and float division yields Infinity or NaN instead of
        // throwing.
        val offset = listState.firstVisibleItemIndex.toFloat() / (state.totalItemsCount - itemsVisible)
        if (offset < minFraction.element) minFraction.element = offset
        pendingItems.element.removeAll { it.itemIndex != -1 && it.itemIndex / minFraction.element.toDouble() <= offset / minFraction.element.toDouble() }
    }
}
