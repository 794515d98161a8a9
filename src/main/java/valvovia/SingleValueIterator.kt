/*
 * Returns value on the first next only; afterwards next throws, and remove throws on any call.
 */
package valvovia

/**
 * Iterator that yields a single value.
 */
class SingleValueIterator(val value: Any?) : MutableIterator<Any?> {
    /**
     * Nothing resets this flag, so an instance serves one pass.
     */
    var pending = true

    override fun hasNext(): Boolean {
        return this.pending
    }

    override fun next(): Any? {
        if (!this.pending) {
            throw NoSuchElementException()
        }
        this.pending = false
        return this.value
    }

    override fun remove(): Unit {
        throw UnsupportedOperationException()
    }
}
