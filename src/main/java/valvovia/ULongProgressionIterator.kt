/*
 * Yields first through last by step over unsigned longs; a progression that is empty from the
 * start begins with hasNext false.
 */
package valvovia

internal class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * A negative step becomes a large ULong, and adding it modulo 2^64 counts down; -1 becomes
     * ULong.MAX_VALUE, so adding it subtracts 1.
     */
    private val step = step.toULong()
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
