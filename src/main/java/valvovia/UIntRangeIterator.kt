/*
 * Walks unsigned values from first to last by a signed step, comparing the bounds in unsigned
 * order.
 */
package valvovia

import kotlin.UInt

class UIntRangeIterator(first: Int, last: Int, step: Int) : Iterator<UInt> {
    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first.toUInt().compareTo(last.toUInt()) <= 0 else first.toUInt().compareTo(last.toUInt()) >= 0
    private val step: Int = step
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        // Reaching last exactly ends iteration; for first 1, last 3 and step 1 it yields 1, 2, 3.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toUInt()
    }
}
