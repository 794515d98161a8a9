/*
 * Adapts a no-argument suspend block to a function that takes a CoroutineScope, which it ignores.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendLambda(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
