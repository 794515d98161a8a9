/*
 * Wraps an iterator lazily: each computeNext call pulls from source until an unseen key appears or
 * the source runs out.
 */
package valvovia

import java.util.HashSet

import kotlin.collections.AbstractIterator

// Yields only the elements whose key has not been seen before.
class DistinctByIterator<T>(private val source: Iterator<T>, private val keySelector: (T) -> Any?) : AbstractIterator<T>() {

    private val seenKeys = HashSet<Any?>()

    override fun computeNext() {
        while (source.hasNext()) {
            val nextElement = source.next()
            val key = keySelector(nextElement)
            // add is false for a repeated key, so later duplicates, null keys included, are
            // skipped.
            if (seenKeys.add(key)) {
                setNext(nextElement)
                return
            }
        }
        done()
    }

}
