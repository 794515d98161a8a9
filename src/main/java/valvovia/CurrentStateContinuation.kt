/*
 * Wraps a Store as a no-argument suspend function that returns store.currentState(null).
 */
package valvovia

import sovran.kotlin.Store

class CurrentStateContinuation(
    private val store: Store,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = store.currentState(null)
}
