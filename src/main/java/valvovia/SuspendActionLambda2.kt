/*
 * Groups suspending helpers that write a byte range to a channel, drive animated scrolls of lazy
 * grids and lists, and debounce a snapshot flow built from a grid state. The scroll helpers are
 * ScrollScope extensions and have to run inside a scroll block. debounceCollect suspends for as
 * long as its collection runs and returns only when that coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.runtime.snapshotFlow
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

object SuspendActionLambda2 {

    suspend fun writeBytes(
        channel: ByteWriteChannel,
        bs: ByteArray,
        offset: Int,
        length: Int,
    ) {
        // writeFully takes an end index, not a length, so offset 4 and length 10 write bytes 4
        // through 13; the sum has to stay within Int range.
        channel.writeFully(bs, offset, length + offset)
    }

    // Body of the grid state's scroll block: animates to the item inside the running scroll.
    suspend fun ScrollScope.animateGridItem(state: LazyGridState, index: Int, scrollOffset: Int) {
        val scope = LazyLayoutScrollScope(state, this)
        scope.animateScrollToItem(
            index,
            scrollOffset,
            state.numOfItemsToTeleport,
            state.density,
        )
    }

    // Body of the list state's scroll block: animates to the item inside the running scroll.
    suspend fun ScrollScope.animateListItem(state: LazyListState, index: Int, scrollOffset: Int) {
        val scope = LazyLayoutScrollScope(state, this)
        // The list version passes a fixed 100 as the teleport count, while the grid version reads
        // that count from its state.
        scope.animateScrollToItem(
            index,
            scrollOffset,
            100,
            state.density,
        )
    }

    suspend fun debounceCollect(
        gridState: LazyGridState,
        pageSize: Int,
        threshold: Int,
        listener: (Int?) -> Unit,
    ) {
        // A value is forwarded only after 1000 ms pass with no newer one, and collectLatest
        // cancels a handler that is still running when the next value arrives.
        snapshotFlow(
            SuspendTaskLambda17(gridState, 17),
        )
            .debounce(1000)
            .collectLatest(SuspendTaskLambda5(pageSize, threshold, listener, null))
    }
}
