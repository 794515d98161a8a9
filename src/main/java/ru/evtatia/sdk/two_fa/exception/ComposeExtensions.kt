/*
 * Fetches the T ViewModel stored under key in the owner's store, defaulting to the composition's
 * owner; the factory lambda runs each call, but ViewModelProvider uses it only when key holds no
 * T.
 */
package ru.evtatia.sdk.two_fa.exception

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified T: ViewModel> viewModel(
    key: String,
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "CompositionLocal LocalViewModelStoreOwner not present" },
    viewModelFactory: () -> ViewModelProvider.Factory
): T {
    val provider = ViewModelProvider(
        store = owner.viewModelStore,
        factory = viewModelFactory.invoke()
    )
    return provider[key, T::class.java]
}
