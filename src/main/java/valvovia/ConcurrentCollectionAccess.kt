/*
 * Builds lambdas that act on the backing collection b of a ConcurrentMutableCollection; no work
 * happens until the caller invokes the returned lambda.
 */
package valvovia

import co.touchlab.stately.collections.ConcurrentMutableCollection
import co.touchlab.stately.collections.ConcurrentMutableIterator

// Blocks that work on the backing collection of a ConcurrentMutableCollection.
internal fun <E> ConcurrentMutableCollection<E>.clearBlock() = { b.clear() }

internal fun <E> ConcurrentMutableCollection<E>.isEmptyBlock() = { b.isEmpty() }

/**
 * The returned iterator wraps b's iterator together with the collection's syncTarget.
 */
internal fun <E> ConcurrentMutableCollection<E>.iteratorBlock() = {
    ConcurrentMutableIterator(syncTarget, b.iterator())
}

internal fun <E> ConcurrentMutableCollection<E>.sizeBlock() = { b.size }
