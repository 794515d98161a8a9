package one.premier.base.redux.base.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.redux.api.IStore

/**
 * Реализация паттерна Селектор для [IStore].
 *
 * Селектор принимает на вход какой-то тип состояния из [IStore]
 * и возвращает результирующий тип [RESULT] в виде [StateFlow].
 */
fun interface ISingleSelector<RESULT> {
    /**
     * The store is passed per call, so one instance can serve several stores.
     */
    fun select(store: IStore<*>): StateFlow<RESULT>
}
