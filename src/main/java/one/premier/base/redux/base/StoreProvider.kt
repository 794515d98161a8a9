/*
 * Puts a store into composition so that nested composables can read it.
 */
package one.premier.base.redux.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.base.redux.api.IStore

/**
 * Reading it with no provider above throws.
 */
val LocalStore: ProvidableCompositionLocal<IStore<*>> = compositionLocalOf<IStore<*>> { error("Store is not provided") }

@Composable
fun <TState> StoreProvider(
  store: IStore<TState>,
  content: @Composable (IStore<TState>) -> Unit,
) {
  // Content gets the typed store, while LocalStore readers see it untyped.
  CompositionLocalProvider(
    LocalStore provides store,
    content = {
      content(store)
    }
  )
}
