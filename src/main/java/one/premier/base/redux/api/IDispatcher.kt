/*
 * Single-method contract for accepting actions, implemented by stores and middlewares.
 */
package one.premier.base.redux.api

fun interface IDispatcher {
  fun dispatch(action: IAction)
}
