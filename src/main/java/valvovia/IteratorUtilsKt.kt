@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.collections.IndexedValue
import kotlin.collections.IndexingIterator

/** Performs the given [operation] on each element of this [Iterator]. */
public inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit): Unit {
    // This consumes the iterator, so a second call on the same iterator does nothing.
    while (hasNext()) operation(next())
}

/**
 * Returns a lazy [Iterator] of [IndexedValue]s for each element of the original iterator,
 * where each [IndexedValue] contains an index of the value and the value itself.
 *
 * The index starts from zero.
 */
public fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> = IndexingIterator(this)
