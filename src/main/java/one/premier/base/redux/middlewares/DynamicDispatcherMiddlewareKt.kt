/*
 * Keeps a dispatcher registered with the store's dynamic dispatchers while this call stays in
 * composition.
 */
@file:JvmName("DynamicDispatcherMiddlewareKt")

package one.premier.base.redux.middlewares

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import one.premier.base.redux.api.IDispatcher
import one.premier.base.redux.base.LocalStore
import one.premier.base.redux.utils.dispatchTo

@Composable
fun WithDynamicDispatcher(key: Any, dispatcher: IDispatcher) {
    val store = LocalStore.current

    // Keyed on key alone, so a new dispatcher under the same key stays unregistered until key
    // changes.
    DisposableEffect(key) {
        DynamicDispatcher.Add(dispatcher).dispatchTo(store)
        onDispose {
            DynamicDispatcher.Remove(dispatcher).dispatchTo(store)
        }
    }
}
