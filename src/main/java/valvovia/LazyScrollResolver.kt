/*
 * Serves as a two-mode callback over a lazy layout item provider, which is fetched again on each
 * call. Mode 0 finds the index of a key by linear search, and any other mode checks an index and
 * launches a coroutine for it.
 */
package valvovia

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import kotlinx.coroutines.launch

/**
 * [variant] 0 — индекс элемента по ключу (или -1), иначе — прокрутка к индексу.
 */
class LazyScrollResolver(
    @JvmField val state: LazyScrollSemanticsNode,
    @JvmField val variant: Int,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                val provider = state.indexProvider.invoke() as LazyLayoutItemProvider
                val itemCount = provider.itemCount
                var i = 0
                while (i < itemCount) {
                    // Keys compare with equals and the first match returns, so a duplicate key
                    // yields its lowest index, and no match falls through to -1.
                    if (provider.getKey(i) == value) {
                        return i
                    }
                    i++
                }
                return -1
            }
            else -> {
                val index = value as Int
                val provider = state.indexProvider.invoke() as LazyLayoutItemProvider
                // The valid range is [0, itemCount): with 5 items, index 5 or -1 throws before
                // anything is launched.
                if (index < 0 || index >= provider.itemCount) {
                    throwIllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${provider.itemCount})"
                    )
                }
                state.coroutineScope.launch(block = IndexedSuspendLambda(state, index, null, 2))
                // The true result is returned right after launching, before the coroutine has run.
                return true
            }
        }
    }
}
