/*
 * Caches one derived StateFlow per store. select reuses it while the same store is passed and
 * rebuilds it when the store changes, and the stop callback clears it once sharing ends.
 */
package one.premier.base.redux.base.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.redux.api.IStore

/**
 * Реализация паттерна Селектор для [IStore].
 *
 * Селектор принимает на вход какой-то тип состояния [FROM] из [IStore]
 * и возвращает результирующий тип [RESULT] в виде [StateFlow].
 */
internal abstract class SingleMemoizedSelector<FROM, RESULT> :
    AbstractSelector<FROM, RESULT>(),
    ISingleSelector<RESULT> {

    private var store: IStore<*>? = null
    private var cachedFlow: StateFlow<RESULT>? = null

    override fun select(store: IStore<*>): StateFlow<RESULT> {
        if (this.store != store) {
            this.store = store
            this.cachedFlow = null
        }
        // The local flow reference lets the stop callback clear the cache only while it still
        // holds this flow. A stopped older flow therefore cannot evict a newer one built after the
        // store changed.
        return cachedFlow ?: run {
            var flow: StateFlow<RESULT>? = null
            createMappedStateFlow(
                scope = getScope(store),
                fromStateFlow = getFromStateFlow(store),
                mapState = ::mapState,
                onFlowStopped = { if (cachedFlow === flow) cachedFlow = null },
            ).also {
                flow = it
                cachedFlow = it
            }
        }
    }

    abstract fun getFromStateFlow(store: IStore<*>): StateFlow<FROM>
    abstract fun mapState(state: FROM): RESULT
}
