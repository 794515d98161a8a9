/*
 * Builds the view model for the AuthLoading feature as a RuntimeViewModel over State, Action and
 * Effect. The first block sets the starting output, Progress. The second block joins
 * AuthLoadingBusinessLogic to the runtime's showState, showEffect and source, along with the
 * injected interactor and config.
 */
package ru.evtatia.sdk.auth.loading.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.loading.AuthLoading.Action
import ru.evtatia.sdk.auth.loading.AuthLoading.Effect
import ru.evtatia.sdk.auth.loading.AuthLoading.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class AuthLoadingViewModelFactory(
    private val interactor: AuthLoadingInteractor,
    private val config: Config
) : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_AUTH_LOADING = "AuthLoading"
    }

    /**
     * The cast is unchecked because the same RuntimeViewModel is built whatever modelClass is
     * asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<State, Action, Effect>(
        FEATURE_AUTH_LOADING,
        {
            Out(State.Progress) {
                // The initial progress state is shown right away
                input { showState(state) }
            }
        },
        {
            // showState, showEffect and source come from the block's receiver and are not stored
            // in this factory.
            AuthLoadingBusinessLogic(
                showState = showState,
                showEffect = showEffect,
                source = source,
                interactor = interactor,
                config = config
            )
        }
    ) as T
}
