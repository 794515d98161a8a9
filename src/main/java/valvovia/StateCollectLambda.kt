/*
 * Runs a suspend block inside a StateCoroutineScope built from the given MutableState and the
 * caller's coroutine context, and discards the block's result.
 */
package valvovia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda<T>(private val block: suspend (StateCoroutineScope<T>) -> Any?, private val state: MutableState<T>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        block.invoke(StateCoroutineScope(state, scope.coroutineContext))
    }
}
