/*
 * Action that carries its own work, performed against a given store.
 */
package one.premier.base.redux.api

interface IRunnableAction : IAction {
  fun run(store: IStore<*>)
}
