/*
 * Dispatch step wired to its store and to the dispatcher it forwards to.
 */
package one.premier.base.redux.api

interface IMiddleware : IDispatcher {
  fun setStore(store: IStore<*>)
  fun setNextDispatcher(dispatcher: IDispatcher)
}
