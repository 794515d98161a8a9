/*
 * Starts a GlobalScope coroutine that awaits the Deferreds in iteration order and picks one value
 * with single.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <U, T : Collection<Deferred<U?>>> pipeAsync(
    collection: T,
    condition: suspend U?.() -> Boolean = { true }
): Deferred<U?>  = GlobalScope.async {
    collection.iterator().single(condition)
}
