/*
 * Yields a running fold of a sequence, starting with the initial value itself.
 */
package valvovia

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

suspend fun <R, T> SequenceScope<R>.scanSequenceBuilder(
    initial: R,
    receiver: Sequence<T>,
    match: (R, T) -> R
) {
    var current = initial
    // The seed comes out first, so n elements give n+1 values: with initial 0, elements 1,2 and
    // addition, the output is 0,1,3.
    yield(current)

    for (element in receiver) {
        current = match(current, element)
        yield(current)
    }
}
