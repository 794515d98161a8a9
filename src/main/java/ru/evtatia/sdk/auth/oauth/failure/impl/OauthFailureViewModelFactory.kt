/*
 * Creates the OAuth failure view model as a RuntimeViewModel typed by OauthFailure's State, Action
 * and Effect, given a feature name, an initial-state block and a business-logic block.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class OauthFailureViewModelFactory : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_NAME = "OauthFailure"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because this same RuntimeViewModel is returned whatever modelClass
        // is requested.
        return RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>(
            FEATURE_NAME,
            {
                Out(OauthFailure.State.Content) {
                    input { showState(state) }
                }
            },
            {
                OauthFailureBusinessLogic(showEffect, source)
            }
        ) as T
    }
}
