/*
 * Hosts the settings dialog's redux store on top of BaseReduxViewModel. PlayerSettingsReducer
 * computes state changes, and PlayerSettingsMiddleware turns some actions into side effects.
 * Factory builds the view model with a SavedStateHandle taken from the creation extras and a
 * caller-supplied starting state.
 */
package one.premier.features.player.settings.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import one.premier.base.redux.viewmodels.BaseReduxViewModel

internal class MobilePlayerSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    initialState: PlayerSettingsState
) : BaseReduxViewModel<PlayerSettingsState, PlayerSettingsAction, PlayerSettingsSideEffect>(
    reducer = PlayerSettingsReducer(),
    savedStateHandle = savedStateHandle,
    initialState = initialState
    ) {

    init {
        // The view model itself is passed as the dispatcher, so CloseDialog sent by the middleware
        // goes back through this store.
        addMiddleware(PlayerSettingsAction::class, PlayerSettingsMiddleware(this))
    }
    
    class Factory(val initialState: PlayerSettingsState) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Each create call reuses the same initialState held by this Factory.
            return MobilePlayerSettingsViewModel(savedStateHandle = extras.createSavedStateHandle(), initialState) as T
        }
    }
}
