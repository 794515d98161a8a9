package valvovia

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.PagingPlaceholderContentType
import androidx.paging.compose.getPagingPlaceholderKey

/**
 * Maps a paging index to a content type (kind 0) or to a key (any other kind),
 * falling back to placeholder values for items that are not loaded yet.
 */
internal class PagingItemLambda<T : Any>(
    val mapper: ((T) -> Any?)?,
    val items: LazyPagingItems<T>,
    val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val mapper = this.mapper
        return when (kind) {
            0 -> {
                // Without a mapper every index gets a null content type.
                if (mapper == null) {
                    null
                } else {
                    // peek reads the item without triggering a page load; a null result means the
                    // item is not loaded yet.
                    val item = items.peek(index)
                    if (item == null) PagingPlaceholderContentType else mapper(item)
                }
            }

            else -> {
                if (mapper == null) {
                    // Without a mapper every index, loaded or not, gets the index-based
                    // placeholder key.
                    getPagingPlaceholderKey(index)
                } else {
                    val item = items.peek(index)
                    if (item == null) getPagingPlaceholderKey(index) else mapper(item)
                }
            }
        }
    }
}
