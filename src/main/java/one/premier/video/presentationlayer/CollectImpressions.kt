package one.premier.video.presentationlayer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Watches the visible items of a lazy list and hands each item to [onImpression] the first time it
 * is shown; an item counts once per key for as long as this call stays in the composition.
 */
@Composable
fun collectImpressions(
    itemsCount: () -> Int,
    listState: LazyListState,
    getItem: (index: Int) -> Any?,
    getKey: (index: Int) -> Any,
    onImpression: (item: Any) -> Unit = {},
) {
    val shownKeys = remember(listState) { HashSet<Any>() }
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visible ->
                val count = itemsCount()
                visible.filter { it in 0 until count }.forEach { index ->
                    val item = getItem(index) ?: return@forEach
                    if (shownKeys.add(getKey(index))) onImpression(item)
                }
            }
    }
}
