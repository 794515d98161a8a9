/*
 * Maps a source StateFlow into a StateFlow that is shared in the store's scope and active while
 * subscribed. It calls a stop callback when sharing ends, so subclasses can drop their cached
 * flows.
 */
package one.premier.base.redux.base.selectors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.base.redux.api.IStore

internal abstract class AbstractSelector<FROM, RESULT> {
    protected fun getScope(store: IStore<*>) = store.scope

    protected fun createMappedStateFlow(
        scope: CoroutineScope,
        fromStateFlow: StateFlow<FROM>,
        mapState: (FROM) -> RESULT,
        onFlowStopped: () -> Unit,
    ): StateFlow<RESULT> {
        // mapState runs eagerly on the source's current value to give the initial value, so
        // readers see a mapped result before any collection starts.
        return fromStateFlow
            .map { mapState(it) }
            .stateIn(
                scope = scope,
                started = WhileSubscribedWithCallback(stopTimeoutMillis = stopTimeoutMillis(), onStop = onFlowStopped),
                initialValue = mapState(fromStateFlow.value),
            )
    }

    protected open fun stopTimeoutMillis(): Long = 1_000
}
