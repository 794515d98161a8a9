/*
 * Runs one of three small callbacks chosen by classId, each applying index to target: nested
 * prefetch for a lazy grid state or a lazy list state, or placement of a Placeable. The file-level
 * suppression lets the code reach members that Kotlin would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.Placeable

// One class backs several single-argument lambdas; classId selects which one runs.
class PrefetchLambda(val target: Any?, val index: Int, val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val lazyGridState = target as LazyGridState
                val scope = obj as NestedPrefetchScope
                val lazyGridPrefetchStrategy = lazyGridState.prefetchStrategy
                // The strategy call runs with snapshot read observation turned off, so any state
                // it reads is not recorded as a dependency of the surrounding scope.
                Snapshot.withoutReadObservation {
                    with(lazyGridPrefetchStrategy) { scope.onNestedPrefetch(index) }
                }
                return Unit
            }
            1 -> {
                val lazyListState = target as LazyListState
                val scope = obj as NestedPrefetchScope
                val lazyListPrefetchStrategy = lazyListState.prefetchStrategy
                Snapshot.withoutReadObservation {
                    with(lazyListPrefetchStrategy) { scope.onNestedPrefetch(index) }
                }
                return Unit
            }
            else -> {
                val placeable = target as Placeable
                val scope = obj as Placeable.PlacementScope
                // Here index is the x position in pixels and y is fixed at 0. For example, index
                // 12 places the child at (12, 0).
                with(scope) { placeable.place(index, 0) }
                return Unit
            }
        }
    }
}
