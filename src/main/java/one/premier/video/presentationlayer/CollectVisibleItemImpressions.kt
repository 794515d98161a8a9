package one.premier.video.presentationlayer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

/**
 * Watches the visible rows of a lazy list and hands the rows that became visible for the first
 * time, with their indexes, to [transform]; a row counts once per item for as long as this call
 * stays in the composition. [itemsGetter] bounds the indexes, [visibleItemsProvider] gives the item
 * at an index (null skips it).
 */
@Composable
fun <T : Any> collectImpressions(
    itemsGetter: () -> List<T>,
    listState: LazyListState,
    visibleItemsProvider: (index: Int) -> T?,
    transform: (List<IndexedValue<T>>) -> Unit,
) {
    val shownItems = remember(listState) { HashSet<T>() }
    val currentItemsGetter = rememberUpdatedState(itemsGetter)
    val currentItemProvider = rememberUpdatedState(visibleItemsProvider)
    val currentTransform = rememberUpdatedState(transform)
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visible ->
                val count = currentItemsGetter.value().size
                val newItems = visible
                    .filter { it in 0 until count }
                    .mapNotNull { index ->
                        currentItemProvider.value(index)
                            ?.takeIf { shownItems.add(it) }
                            ?.let { IndexedValue(index, it) }
                    }
                if (newItems.isNotEmpty()) currentTransform.value(newItems)
            }
    }
}
