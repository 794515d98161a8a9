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
fun interface IMultipleSelector<KEY, RESULT> {
    /**
     * The store is passed on every call, so one selector instance can serve any store.
     */
    fun select(key: KEY, store: IStore<*>): StateFlow<RESULT>
}
