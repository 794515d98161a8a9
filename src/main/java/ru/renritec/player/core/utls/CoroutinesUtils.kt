/*
 * Runs block concurrently for each element and keeps the input order; if one call fails,
 * coroutineScope cancels the rest and rethrows.
 */
package ru.renritec.player.core.utls

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

public suspend fun <T, R : Any> Iterable<T>.mapAsync(
    block: suspend (T) -> R
): List<R> {
    return coroutineScope {
        map { async { block(it) } }.awaitAll()
    }
}
