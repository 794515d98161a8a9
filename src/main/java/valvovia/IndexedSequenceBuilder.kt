/*
 * Lazy index-aware sequence operators. flatMapIndexed flattens the iterator built from each
 * transformed element. scanIndexed emits the running accumulator with the initial value first, so
 * n elements give n+1 results.
 */
package valvovia

public fun <T, R, U> Sequence<T>.flatMapIndexed(
    transform: (index: Int, T) -> R,
    iterator: (R) -> Iterator<U>
): Sequence<U> {
    return sequence {
        var index = 0
        for (item in this@flatMapIndexed) {
            // Post-increment gives 0, 1, 2…; past Int.MAX_VALUE the counter wraps negative and the
            // next check throws.
            val current = index++
            if (current < 0) throw ArithmeticException("Index overflow")
            yieldAll(iterator(transform(current, item)))
        }
    }
}

public fun <T, R> Sequence<T>.scanIndexed(
    initial: R,
    operation: (index: Int, acc: R, T) -> R
): Sequence<R> {
    return sequence {
        var accumulator = initial
        yield(accumulator)
        var index = 0
        for (element in this@scanIndexed) {
            val current = index++
            if (current < 0) throw ArithmeticException("Index overflow")
            accumulator = operation(current, accumulator, element)
            yield(accumulator)
        }
    }
}
