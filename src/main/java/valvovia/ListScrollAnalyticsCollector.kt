/*
 * Watches the list's layout info through snapshotFlow, drops layouts with no visible items, and
 * passes each remaining one to a ScrollPositionCollector. That collector shares the list state and
 * both refs, and the function suspends while collecting.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlin.jvm.internal.Ref

/**
 * Собирает изменения прокрутки списка и передаёт их обработчику аналитики
 */
internal suspend fun listScrollTrackingFlow(
    listState: LazyListState,
    totalItems: Ref.FloatRef,
    listMode: Ref.ObjectRef<Any?>
) {
    snapshotFlow(listState::layoutInfo)
        .filter {
            !it.visibleItemsInfo.isEmpty()
        }
        .collect(ScrollPositionCollector(listState, totalItems, listMode))
}
