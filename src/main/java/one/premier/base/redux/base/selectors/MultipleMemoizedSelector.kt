package one.premier.base.redux.base.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.redux.api.IStore

/**
 * Реализация паттерна Селектор для [IStore].
 * Предназначена для хранения сложных типов состояния, где ключ является индентификатором элемента в коллекции.
 *
 * Если [IStore] содержит в себе [ImmutableMap], индексированный по неизменяемому индентификатору,
 * то можно подключить данный Селектор, чтобы быстро и удобно достать объект по ключу.
 *
 * Селектор возвращает [StateFlow], при этом внутри происходит дедупликация изменений,
 * то есть даже если внеджосный [ImmutableMap] изменился,
 * но данный ключ остался неизменным - подписчики не получат уведомления.
 */
internal abstract class MultipleMemoizedSelector<FROM, KEY, RESULT> :
    AbstractSelector<FROM, RESULT>(),
    IMultipleSelector<KEY, RESULT> {

    private var store: IStore<*>? = null
    private val flowsByKey = mutableMapOf<KEY, StateFlow<RESULT>>()

    override fun select(key: KEY, store: IStore<*>): StateFlow<RESULT> {
        // Cached flows run in the old store's scope, so a different store drops all of them.
        if (this.store != store) {
            this.store = store
            this.flowsByKey.clear()
        }
        // One flow is cached per key. The entry is removed when its sharing stops, and the next
        // call for that key builds a fresh flow.
        var created: StateFlow<RESULT>? = null
        return flowsByKey[key] ?: createMappedStateFlow(
            scope = getScope(store),
            fromStateFlow = getFromStateFlow(key, store),
            mapState = { mapState(key, it) },
            onFlowStopped = { if (flowsByKey[key] === created) flowsByKey.remove(key) },
        ).also { created = it; flowsByKey[key] = it }
    }

    abstract fun getFromStateFlow(key: KEY, store: IStore<*>): StateFlow<FROM>
    abstract fun mapState(key: KEY, state: FROM): RESULT
}
